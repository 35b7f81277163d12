/*
 * Maps a floor-layer tariff from the master data with a generated key and a label; the controller
 * can edit, delete, list and find these rows.
 */
package de.bridalin.database;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Ein Tarif für Bodenleger aus den Stammdaten (Tabelle TBLSTAMMTARIFEBODENLEGER).
 */
@Entity
@Table(name = "TBLSTAMMTARIFEBODENLEGER")
public class Tblstammtarifebodenleger {

    /**
     * Identity column; null on a new object until it has been inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PK_STAMMTARIFEBODENLEGER_ID")
    private Integer pkStammtarifebodenlegerId;
    @Column(name = "BEZEICHNUNG")
    private String bezeichnung;

    public Integer getPkStammtarifebodenlegerId() {
        return pkStammtarifebodenlegerId;
    }

    public String getBezeichnung() {
        return bezeichnung;
    }

    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }
}
