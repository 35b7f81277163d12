/*
 * Exposes edit, delete-by-id, list-all and find-by-id for floor-layer tariffs; each call opens and
 * closes its own EntityManager.
 */
package de.bridalin.database;

import java.util.List;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für Tblstammtarifebodenleger.
 */
public class TblstammtarifebodenlegerJpaController extends AbstractJpaController<Tblstammtarifebodenleger> {

    public TblstammtarifebodenlegerJpaController(EntityManagerFactory emf) {
        super(emf, Tblstammtarifebodenleger.class);
    }

    @Override
    public void edit(Tblstammtarifebodenleger tblstammtarifebodenleger) {
        super.edit(tblstammtarifebodenleger);
    }

    @Override
    public void destroy(Integer id) {
        super.destroy(id);
    }

    public List<Tblstammtarifebodenleger> findTblstammtarifebodenlegerEntities() {
        return findEntities();
    }

    /**
     * Null when no tariff has this id; a found object is detached, so its changes must go back
     * through edit.
     */
    public Tblstammtarifebodenleger findTblstammtarifebodenleger(Integer id) {
        return find(id);
    }
}
