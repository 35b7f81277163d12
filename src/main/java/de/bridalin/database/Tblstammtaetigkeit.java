/*
 * Maps a master activity with a generated key and a label; TblPositionstypStammtaetigkeit rows
 * point to it to assign it to position types.
 */
package de.bridalin.database;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Eine Tätigkeit aus den Stammdaten (Tabelle TBLSTAMMTAETIGKEIT).
 */
@Entity
@Table(name = "TBLSTAMMTAETIGKEIT")
public class Tblstammtaetigkeit {

    /**
     * Identity column; null on a new object until it has been inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PK_STAMM_TAETIGKEIT_ID")
    private Integer pkStammTaetigkeitId;
    @Column(name = "BEZEICHNUNG")
    private String bezeichnung;

    public Integer getPkStammTaetigkeitId() {
        return pkStammTaetigkeitId;
    }

    public String getBezeichnung() {
        return bezeichnung;
    }

    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }
}
