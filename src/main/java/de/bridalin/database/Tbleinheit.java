/*
 * Maps a unit with a generated key and a label; a new object gets its key only once it has been
 * persisted.
 */
package de.bridalin.database;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Eine Einheit, in der Positionstypen abgerechnet werden (Tabelle TBLEINHEIT).
 */
@Entity
@Table(name = "TBLEINHEIT")
public class Tbleinheit {

    /**
     * Identity column, so the value comes from the database; there is no setter, so it cannot be
     * set by hand.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PK_EINHEIT_ID")
    private Integer pkEinheitId;
    @Column(name = "BEZEICHNUNG")
    private String bezeichnung;

    public Integer getPkEinheitId() {
        return pkEinheitId;
    }

    public String getBezeichnung() {
        return bezeichnung;
    }

    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }
}
