package de.bridalin.database;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für Tblsysteminfo.
 */
public class TblsysteminfoJpaController extends AbstractJpaController<Tblsysteminfo> {

    public TblsysteminfoJpaController(EntityManagerFactory emf) {
        super(emf, Tblsysteminfo.class);
    }

    @Override
    public void edit(Tblsysteminfo tblsysteminfo) {
        super.edit(tblsysteminfo);
    }

    /**
     * Die Zeile VERSION mit der installierten DB-Version, null vor dem ersten Update.
     */
    public Tblsysteminfo getCurrentDBVersion() {
        return findByName("VERSION");
    }

    /**
     * Die Zeile CHECK_FOR_UPDATES, null, wenn es keine gibt.
     */
    public Tblsysteminfo getCheckForUpdates() {
        return findByName("CHECK_FOR_UPDATES");
    }

    private Tblsysteminfo findByName(String name) {
        return findFirst("SELECT s FROM Tblsysteminfo s WHERE s.name = :name", "name", name);
    }
}
