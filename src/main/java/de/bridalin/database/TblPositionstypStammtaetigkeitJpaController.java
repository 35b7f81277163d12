/*
 * Exposes only delete-by-id from the base controller for Positionstyp-Stammtaetigkeit links; the
 * delete runs in its own transaction, and an unknown id ends in an exception for the caller.
 */
package de.bridalin.database;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für TblPositionstypStammtaetigkeit.
 */
public class TblPositionstypStammtaetigkeitJpaController extends AbstractJpaController<TblPositionstypStammtaetigkeit> {

    public TblPositionstypStammtaetigkeitJpaController(EntityManagerFactory emf) {
        super(emf, TblPositionstypStammtaetigkeit.class);
    }

    @Override
    public void destroy(Integer id) {
        super.destroy(id);
    }
}
