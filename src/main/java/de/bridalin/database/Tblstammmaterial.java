/*
 * Maps a master material with a generated key and a label; TblPositionstypStammmaterial rows point
 * to it to assign it to position types.
 */
package de.bridalin.database;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Ein Material aus den Stammdaten (Tabelle TBLSTAMMMATERIAL).
 */
@Entity
@Table(name = "TBLSTAMMMATERIAL")
public class Tblstammmaterial {

    /**
     * Identity column; null on a new object until it has been inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PK_STAMM_MATERIAL_ID")
    private Integer pkStammMaterialId;
    @Column(name = "BEZEICHNUNG")
    private String bezeichnung;

    public Integer getPkStammMaterialId() {
        return pkStammMaterialId;
    }

    public String getBezeichnung() {
        return bezeichnung;
    }

    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }
}
