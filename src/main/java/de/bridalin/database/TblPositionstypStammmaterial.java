/*
 * Maps one row that links a Positionstyp to a Stammmaterial and stores how much of that material
 * is used per processing unit. Both links are many-to-one foreign keys owned by this entity, so
 * the link columns are written from these fields. The collection on Tblpositionstyp that is mapped
 * by the first field only mirrors them when read again. The controller creates these rows, deletes
 * them by id and lists all of them.
 */
package de.bridalin.database;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Ordnet einem Positionstyp ein Stammmaterial mit seinem Verbrauch zu (Tabelle
 * TBL_POSITIONSTYP_STAMMMATERIAL).
 */
@Entity
@Table(name = "TBL_POSITIONSTYP_STAMMMATERIAL")
public class TblPositionstypStammmaterial {

    /**
     * Filled by the database's identity column on insert, so it stays null on a new object until
     * the row has been written.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Integer id;
    /**
     * Its field name is the one Tblpositionstyp names in mappedBy, so renaming it needs that
     * mapping changed as well.
     */
    @ManyToOne
    @JoinColumn(name = "TBLPOSITIONSTYP_PK_POSITIONSTYP_ID", referencedColumnName = "PK_POSITIONSTYP_ID")
    private Tblpositionstyp tblpositionstypPkPositionstypId;
    @ManyToOne
    @JoinColumn(name = "TBLSTAMMMATERIAL_PK_STAMM_MATERIAL_ID", referencedColumnName = "PK_STAMM_MATERIAL_ID")
    private Tblstammmaterial tblstammmaterialPkStammMaterialId;
    @Column(name = "VERBRAUCH_PRO_VERARBEITUNGSEINHEIT")
    private Double verbrauchProVerarbeitungseinheit;

    public Integer getId() {
        return id;
    }

    public void setTblpositionstypPkPositionstypId(Tblpositionstyp tblpositionstypPkPositionstypId) {
        this.tblpositionstypPkPositionstypId = tblpositionstypPkPositionstypId;
    }

    public Tblstammmaterial getTblstammmaterialPkStammMaterialId() {
        return tblstammmaterialPkStammMaterialId;
    }

    public void setTblstammmaterialPkStammMaterialId(Tblstammmaterial tblstammmaterialPkStammMaterialId) {
        this.tblstammmaterialPkStammMaterialId = tblstammmaterialPkStammMaterialId;
    }

    public Double getVerbrauchProVerarbeitungseinheit() {
        return verbrauchProVerarbeitungseinheit;
    }

    public void setVerbrauchProVerarbeitungseinheit(Double verbrauchProVerarbeitungseinheit) {
        this.verbrauchProVerarbeitungseinheit = verbrauchProVerarbeitungseinheit;
    }
}
