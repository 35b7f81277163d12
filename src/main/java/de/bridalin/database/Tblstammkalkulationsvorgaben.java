/*
 * Maps a default-settings row for new calculations with a generated key and a label; the
 * controller only reads these rows by key and writes changes back.
 */
package de.bridalin.database;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Die Vorgaben für neue Kalkulationen aus den Stammdaten (Tabelle TBLSTAMMKALKULATIONSVORGABEN).
 */
@Entity
@Table(name = "TBLSTAMMKALKULATIONSVORGABEN")
public class Tblstammkalkulationsvorgaben {

    /**
     * Identity column; a row is found again through this key with the controller's find.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PK_STAMMKALKULATIONSVORGABEN_ID")
    private Integer pkStammkalkulationsvorgabenId;
    @Column(name = "BEZEICHNUNG")
    private String bezeichnung;

    public Integer getPkStammkalkulationsvorgabenId() {
        return pkStammkalkulationsvorgabenId;
    }

    public String getBezeichnung() {
        return bezeichnung;
    }

    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }
}
