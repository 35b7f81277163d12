/*
 * Exposes edit, delete-by-id, list-all and find-by-id for master activities, each call on its own
 * EntityManager.
 */
package de.bridalin.database;

import java.util.List;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für Tblstammtaetigkeit.
 */
public class TblstammtaetigkeitJpaController extends AbstractJpaController<Tblstammtaetigkeit> {

    public TblstammtaetigkeitJpaController(EntityManagerFactory emf) {
        super(emf, Tblstammtaetigkeit.class);
    }

    @Override
    public void edit(Tblstammtaetigkeit tblstammtaetigkeit) {
        super.edit(tblstammtaetigkeit);
    }

    @Override
    public void destroy(Integer id) {
        super.destroy(id);
    }

    /**
     * One query over the whole table, with the entity name taken from the simple class name; an
     * empty table gives an empty list, not null.
     */
    public List<Tblstammtaetigkeit> findTblstammtaetigkeitEntities() {
        return findEntities();
    }

    public Tblstammtaetigkeit findTblstammtaetigkeit(Integer id) {
        return find(id);
    }
}
