/*
 * Maps a link row between a Positionstyp and a Stammtaetigkeit, with a generated key of its own.
 * Both foreign keys are owned here, so only these fields decide what is written to the link
 * columns. Tblpositionstyp's collection of these rows is the inverse side and shows changes only
 * after it is read again.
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
 * Ordnet einem Positionstyp eine Stammtätigkeit zu (Tabelle TBL_POSITIONSTYP_STAMMTAETIGKEIT).
 */
@Entity
@Table(name = "TBL_POSITIONSTYP_STAMMTAETIGKEIT")
public class TblPositionstypStammtaetigkeit {

    /**
     * Assigned by the identity column on insert; null until the row is stored.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Integer id;
    /**
     * Its field name is the one Tblpositionstyp names in mappedBy for its Stammtaetigkeit
     * collection, so renaming it needs that mapping changed too.
     */
    @ManyToOne
    @JoinColumn(name = "TBLPOSITIONSTYP_PK_POSITIONSTYP_ID", referencedColumnName = "PK_POSITIONSTYP_ID")
    private Tblpositionstyp tblpositionstypPkPositionstypId;
    @ManyToOne
    @JoinColumn(name = "TBLSTAMMTAETIGKEIT_PK_STAMM_TAETIGKEIT_ID", referencedColumnName = "PK_STAMM_TAETIGKEIT_ID")
    private Tblstammtaetigkeit tblstammtaetigkeitPkStammTaetigkeitId;

    public Integer getId() {
        return id;
    }

    public void setTblpositionstypPkPositionstypId(Tblpositionstyp tblpositionstypPkPositionstypId) {
        this.tblpositionstypPkPositionstypId = tblpositionstypPkPositionstypId;
    }

    public Tblstammtaetigkeit getTblstammtaetigkeitPkStammTaetigkeitId() {
        return tblstammtaetigkeitPkStammTaetigkeitId;
    }

    public void setTblstammtaetigkeitPkStammTaetigkeitId(Tblstammtaetigkeit tblstammtaetigkeitPkStammTaetigkeitId) {
        this.tblstammtaetigkeitPkStammTaetigkeitId = tblstammtaetigkeitPkStammTaetigkeitId;
    }
}
