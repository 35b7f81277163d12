package de.bridalin.database;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Ein Eintrag der Systeminformationen (Tabelle TBLSYSTEMINFO), etwa die DB-Version. Die Zeilen
 * schreibt allein Update mit festen Schlüsseln.
 */
@Entity
@Table(name = "TBLSYSTEMINFO")
public class Tblsysteminfo {

    @Id
    @Column(name = "PK_SYSTEMINFO_ID")
    private Integer pkSysteminfoId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "WERT1")
    private String wert1;
    @Column(name = "WERT2")
    private String wert2;

    public String getWert1() {
        return wert1;
    }

    public void setWert1(String wert1) {
        this.wert1 = wert1;
    }
}
