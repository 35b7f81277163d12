/*
 * Maps one position of a calculation: a generated key, the link to its calculation and an HKZ
 * value. This side owns the foreign key, so setting the calculation before saving is what ties the
 * position to it.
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
 * Eine Position einer Kalkulation (Tabelle TBLPOSITION).
 */
@Entity
@Table(name = "TBLPOSITION")
public class Tblposition {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PK_POSITION_ID")
    private Integer pkPositionId;
    @ManyToOne
    @JoinColumn(name = "FK_KALKULATION_ID", referencedColumnName = "PK_KALKULATION_ID")
    private Tblkalkulation fkKalkulationId;
    /**
     * Has no setter; it is changed for all positions of one calculation at once by the
     * controller's bulk update.
     */
    @Column(name = "HKZ")
    private Double hkz;

    public Integer getPkPositionId() {
        return pkPositionId;
    }

    public void setFkKalkulationId(Tblkalkulation fkKalkulationId) {
        this.fkKalkulationId = fkKalkulationId;
    }

    public Double getHkz() {
        return hkz;
    }
}
