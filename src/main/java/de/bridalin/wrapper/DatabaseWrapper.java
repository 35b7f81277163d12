package de.bridalin.wrapper;

import de.bridalin.bokal.update.Update;
import de.bridalin.database.TblPositionstypStammmaterial;
import de.bridalin.database.TblPositionstypStammmaterialJpaController;
import de.bridalin.database.TblPositionstypStammtaetigkeit;
import de.bridalin.database.TblPositionstypStammtaetigkeitJpaController;
import de.bridalin.database.Tblbaustellentyp;
import de.bridalin.database.TblbaustellentypJpaController;
import de.bridalin.database.Tbleinheit;
import de.bridalin.database.TbleinheitJpaController;
import de.bridalin.database.Tblkalkulation;
import de.bridalin.database.TblkalkulationJpaController;
import de.bridalin.database.Tblposition;
import de.bridalin.database.TblpositionJpaController;
import de.bridalin.database.Tblpositionskategorie;
import de.bridalin.database.TblpositionskategorieJpaController;
import de.bridalin.database.Tblpositionstyp;
import de.bridalin.database.TblpositionstypJpaController;
import de.bridalin.database.Tblstammkalkulationsvorgaben;
import de.bridalin.database.TblstammkalkulationsvorgabenJpaController;
import de.bridalin.database.Tblstammmaterial;
import de.bridalin.database.TblstammmaterialJpaController;
import de.bridalin.database.Tblstammtaetigkeit;
import de.bridalin.database.TblstammtaetigkeitJpaController;
import de.bridalin.database.Tblstammtarifebodenleger;
import de.bridalin.database.TblstammtarifebodenlegerJpaController;
import de.bridalin.database.Tblsysteminfo;
import de.bridalin.database.TblsysteminfoJpaController;
import de.bridalin.demodatabase.DemoSettings;
import de.bridalin.demodatabase.DemoSettingsJpaController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Diese Klasse dient dem Zugriff auf und die Manipulation von Daten in der Datenbank.
 * Hier werden konkrete Datenbankzugriffe gekapselt, um die GUI-Klassen von diesen zu befreien.
 */
public class DatabaseWrapper {
    
    /**
     * Shared by every method; stays null until openDatabaseConnection runs, so that call has to
     * come before any other method here.
     */
    public static EntityManagerFactory emf;
    /**
     * This one instance is shared by all callers, and speichernNeu closes and replaces it on every
     * call.
     * Later merge, persist and detach calls then work on whichever EntityManager was created last.
     */
    public static EntityManager em;

    /**
     * Hole globale Settings Parameter für Großbaustellen.
     * 
     * @return 
     */
    public static Tblbaustellentyp holeSettingsGrossbaustelle() {
        return new TblbaustellentypJpaController(emf).getGrossbaustelle();
    }

    /**
     * Hole globale Settings Parameter für Kleinbaustellen. 
     * @return 
     */
    public static Tblbaustellentyp holeSettingsKleinbaustelle() {
        return new TblbaustellentypJpaController(emf).getKleinbaustelle();
    }

    /**
     * Hole globale Settings Parameter für Baustellen gemäß Norm. 
     * @return 
     */
    public static Tblbaustellentyp holeSettingsNormalebaustelle() {
        return new TblbaustellentypJpaController(emf).getNormalebaustelle();
    }
    
    /**
     * Fragt die aktuell installierte DB-Version aus der Info-Tabelle ab.
     * @return 
     */
    public static Tblsysteminfo getCurrentDBVersion() {
        return new TblsysteminfoJpaController(emf).getCurrentDBVersion();
    }
    
    /**
     * Fragt nach, ob Updates aktiviert sind.
     * @return 
     */
    public static Tblsysteminfo getCheckForUpdates() {
        return new TblsysteminfoJpaController(emf).getCheckForUpdates();
    }
    
    /**
     * Speichert ein neues Objekt explizit über den Controller und gleicht
     * es anschließend mit dem EntityManager ab.
     * @param obj
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernNeuExplizit(TblPositionstypStammmaterial obj) {
        try {
            // The controller creates the row first; the object is then merged into and persisted
            // on the shared em, so the shared em also knows it.
            TblPositionstypStammmaterialJpaController tbc = new TblPositionstypStammmaterialJpaController(emf);
            tbc.create(obj);
            em.merge(obj);
            em.persist(obj);
            return true;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Dient dem Speichern neuer Objekte
     *
     * @param obj
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernNeu(Object obj) {               
                
        // Closes and replaces the shared em, so code that detached or merged through the old em
        // afterwards works on this new one.
        em.close();
        em = DatabaseWrapper.emf.createEntityManager();
        boolean erfolg = true;
        // begin() runs before the try, so an exception from it reaches the caller instead of
        // turning into false.
        em.getTransaction().begin();
        try {
            em.persist(obj);
            em.getTransaction().commit();
        } catch (Exception e) {
            erfolg = false;
            e.printStackTrace();
            // Rolls back only if the transaction is still active, since a failed commit may
            // already have ended it.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
        }        
        // Is true only when both persist and commit went through.
        return erfolg;        
    }
    
    /**
     * Dient dem Editieren vorhandener Objekte.
     *
     * @param obj DemoSettings-Objekt
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernEdit(DemoSettings obj) {

        try {
            // Like every speichernEdit variant, any Throwable is turned into false, so the caller
            // learns only through the boolean. Some variants print the stack trace and some are
            // silent.
            DemoSettingsJpaController ds = new DemoSettingsJpaController(emf);
            ds.edit(obj);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Dient dem Editieren vorhandener Objekte.
     *
     * @param obj Einheiten-Objekt
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernEdit(Tbleinheit obj) {

        try {
            TbleinheitJpaController tbc = new TbleinheitJpaController(emf);
            tbc.edit(obj);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Dient dem Editieren vorhandener Objekte.
     *
     * @param obj SystemInfo
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernEdit(Tblsysteminfo obj) {

        try {
            TblsysteminfoJpaController tsi = new TblsysteminfoJpaController(emf);
            tsi.edit(obj);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Dient dem Editieren vorhandener Objekte.
     *
     * @param obj Stammmaterial-Objekt
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernEdit(Tblstammmaterial obj) {

        try {
            TblstammmaterialJpaController tbc = new TblstammmaterialJpaController(emf);
            tbc.edit(obj);
            return true;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Dient dem Editieren vorhandener Objekte.
     *
     * @param obj Stammtätigkeit-Objekt
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernEdit(Tblstammtaetigkeit obj) {

        try {
            TblstammtaetigkeitJpaController tbc = new TblstammtaetigkeitJpaController(emf);
            tbc.edit(obj);
            return true;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Dient dem Editieren vorhandener Objekte.
     *
     * @param obj
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernEdit(Tblstammkalkulationsvorgaben obj) {

        try {
            TblstammkalkulationsvorgabenJpaController tbc = new TblstammkalkulationsvorgabenJpaController(emf);
            tbc.edit(obj);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Dient dem Editieren vorhandener Objekte.
     *
     * @param obj
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernEdit(Tblbaustellentyp obj) {

        try {
            TblbaustellentypJpaController tbt = new TblbaustellentypJpaController(emf);
            tbt.edit(obj);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Dient dem Editieren vorhandener Objekte.
     *
     * @param obj
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernEdit(Tblstammtarifebodenleger obj) {

        try {
            TblstammtarifebodenlegerJpaController tbc = new TblstammtarifebodenlegerJpaController(emf);
            tbc.edit(obj);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Dient dem Editieren vorhandener Objekte.
     *
     * @param obj
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernEdit(Tblposition obj) {

        try {
            TblpositionJpaController tbc = new TblpositionJpaController(emf);
            tbc.edit(obj);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Speichert ein neues Objekt explizit über den Controller.
     * @param obj
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernNeuExplizit(Tblposition obj) {

        try {
            TblpositionJpaController tbc = new TblpositionJpaController(emf);
            tbc.create(obj);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Dient dem Editieren vorhandener Objekte.
     *
     * @param obj
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernEdit(Tblkalkulation obj) {

        try {
            TblkalkulationJpaController tbc = new TblkalkulationJpaController(emf);
            tbc.edit(obj);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Speichert ein neues Objekt explizit über den Controller.
     * @param obj
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernNeuExplizit(Tblkalkulation obj) {

        try {
            TblkalkulationJpaController tbc = new TblkalkulationJpaController(emf);
            tbc.create(obj);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Dient dem Editieren vorhandener Objekte.
     *
     * @param obj
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean speichernEdit(Tblpositionstyp obj) {

        try {
            TblpositionstypJpaController tbc = new TblpositionstypJpaController(emf);
            tbc.edit(obj);
            return true;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    /**
     * Speichert die Kalkulation samt ihrer Positionen als neue Kalkulation.
     * @param kalk
     * @return true, wenn die neue Kalkulation eine gültige ID erhalten hat, false sonst.
     */
    public static boolean cloneKalkulation(Tblkalkulation kalk) {
        boolean erfolg = false;
        try {
                       
            // Keeps the positions before they are cleared on kalk. Without this reference they
            // could not be re-saved under the new Kalkulation.
            Collection<Tblposition> tblpositionCollection = kalk.getTblpositionCollection();
            // The same instance the caller passed is saved as the new Kalkulation, so afterwards
            // the caller's object is the clone. With the collection cleared, the create at the
            // next step stores only the Kalkulation itself.
            kalk.setTblpositionCollection(null);
            em.detach(kalk);
            // The boolean result is not checked; success is judged only by the id test below.
            DatabaseWrapper.speichernNeuExplizit(kalk);
            Collection<Tblposition> newCollection = new ArrayList<>();                                          
            // A null collection throws here and ends in false through the catch. An empty one
            // gives a clone with no positions.
            for(Tblposition pos : tblpositionCollection) {
                em.detach(pos);
                // Each position is moved onto kalk, which at this point is the newly saved
                // Kalkulation, before it is saved as new.
                pos.setFkKalkulationId(kalk);
                DatabaseWrapper.speichernNeuExplizit(pos);
                newCollection.add(pos);
            }
            // Puts the re-saved positions back so the edit that follows stores the link from the
            // Kalkulation side.
            kalk.setTblpositionCollection(newCollection);
            DatabaseWrapper.speichernEdit(kalk);
            // An id of 0 or below counts as failure even if no exception occurred.
            if(kalk.getPkKalkulationId() > 0) {
                erfolg = true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        return erfolg;
    }

    /**
     * Erstellt einen kompletten Klon des Positionstyps mit neuer ID und neuer
     * Bezeichnung, inklusive der zugeordneten Stammmaterialien und Stammtätigkeiten.
     * @param clonedObject
     * @param newBez
     * @return der neue Positionstyp oder null bei einem Fehler.
     */
    public static Tblpositionstyp cloneWithNewId(Tblpositionstyp clonedObject, String newBez) {
        
        try {  
            Tblpositionstyp newObject = new Tblpositionstyp();
            // Takes the id that a freshly built Tblpositionstyp carries, so no id from
            // clonedObject is copied over.
            newObject.setPkPositionstypId(new Tblpositionstyp().getPkPositionstypId());
            newObject.setBezeichnung(newBez);
            newObject.setFkPositionskategorieId(clonedObject.getFkPositionskategorieId());
            newObject.setNameVerarbeitungsmaterial(clonedObject.getNameVerarbeitungsmaterial());
            newObject.setFkEinheitId(clonedObject.getFkEinheitId());
            // Starts both child collections empty so the addAll calls further down have a list to
            // fill.
            newObject.setTblPositionstypStammmaterialCollection(new ArrayList<>());
            newObject.setTblPositionstypStammtaetigkeitCollection(new ArrayList<>());
            // The new type has to be stored before the children below refer to it through
            // setTblpositionstypPkPositionstypId. Like every speichernNeu call, this replaces the
            // shared em. If it cannot be stored, there is no clone.
            if (!DatabaseWrapper.speichernNeu(newObject)) {
                return null;
            }
            Collection<TblPositionstypStammmaterial> listStammToClone = clonedObject.getTblPositionstypStammmaterialCollection();
            List<TblPositionstypStammmaterial> listStamm = new ArrayList<>();
            // A null material or activity collection on clonedObject throws, and the method then
            // returns null.
            Iterator<TblPositionstypStammmaterial> iteratorStammToClone = listStammToClone.iterator();
            while(iteratorStammToClone.hasNext()) {
                TblPositionstypStammmaterial nextCloned = iteratorStammToClone.next();
                TblPositionstypStammmaterial next = new TblPositionstypStammmaterial();
                next.setTblpositionstypPkPositionstypId(newObject);
                next.setVerbrauchProVerarbeitungseinheit(nextCloned.getVerbrauchProVerarbeitungseinheit());
                next.setTblstammmaterialPkStammMaterialId(nextCloned.getTblstammmaterialPkStammMaterialId());
                // Material links go through the controller create plus shared em path. Activity
                // links below go through speichernNeu. The return values of both are ignored.
                DatabaseWrapper.speichernNeuExplizit(next);
                listStamm.add(next);
            }
            
            
            Collection<TblPositionstypStammtaetigkeit> listTaetigToClone = clonedObject.getTblPositionstypStammtaetigkeitCollection();
            List<TblPositionstypStammtaetigkeit> listTaetig = new ArrayList<>();
            Iterator<TblPositionstypStammtaetigkeit> iteratorTaetigToClone = listTaetigToClone.iterator();
            while(iteratorTaetigToClone.hasNext()) {
                TblPositionstypStammtaetigkeit nextCloned = iteratorTaetigToClone.next();
                TblPositionstypStammtaetigkeit next = new TblPositionstypStammtaetigkeit();
                next.setTblstammtaetigkeitPkStammTaetigkeitId(nextCloned.getTblstammtaetigkeitPkStammTaetigkeitId());
                next.setTblpositionstypPkPositionstypId(newObject);
                DatabaseWrapper.speichernNeu(next);
                listTaetig.add(next);
            }
            
            // The children are attached only after they were saved. The edit below then stores the
            // collections on the parent.
            newObject.getTblPositionstypStammmaterialCollection().addAll(listStamm);
            newObject.getTblPositionstypStammtaetigkeitCollection().addAll(listTaetig);
            
            if (!DatabaseWrapper.speichernEdit(newObject)) {
                return null;
            }
            return newObject;            
        } catch(Throwable ex) {
            return null;
        }
    }

    /**
     * Dient dem Auslesen aller vorhandenen Objekte eines Typs.
     *
     * @return
     */
    public static Collection<Tblstammtarifebodenleger> holeStammTarife() {

        TblstammtarifebodenlegerJpaController ctl = new TblstammtarifebodenlegerJpaController(emf);
        return ctl.findTblstammtarifebodenlegerEntities();
    }

    /**
     * Dient dem Auslesen aller vorhandenen Objekte eines Typs.
     *
     * @return
     */
    public static Collection<Tblkalkulation> holeKalkulationen() {

        TblkalkulationJpaController ctl = new TblkalkulationJpaController(emf);
        return ctl.findTblkalkulationEntities();
    }

    /**
     * Dient dem Auslesen aller vorhandenen Objekte eines Typs.
     *
     * @return
     */
    public static Collection<Tbleinheit> holeEinheiten() {

        TbleinheitJpaController ctl = new TbleinheitJpaController(emf);
        return ctl.findTbleinheitEntities();
    }

    /**
     * Dient dem Auslesen aller vorhandenen Objekte eines Typs.
     *
     * @return
     */
    public static Collection<Tblposition> holePositionen() {

        TblpositionJpaController ctl = new TblpositionJpaController(emf);
        return ctl.findTblpositionEntities();
    }
    
    /**
     * Aktualisiert den HKZ-Wert der Positionen einer Kalkulation.
     *
     * @param kalkId
     * @param hkz
     */
    public static void updatePositionHKZ(int kalkId, double hkz) {

        // Unlike the save methods there is no catch here, so exceptions from the controller reach
        // the caller.
        TblpositionJpaController ctl = new TblpositionJpaController(emf);
        ctl.updateTblpositionHKZ(kalkId, hkz);
    }    
    

    /**
     * Dient dem Auslesen aller vorhandenen Objekte eines Typs.
     *
     * @return
     */
    public static Collection<Tblstammmaterial> holeStammMaterial() {

        TblstammmaterialJpaController ctl = new TblstammmaterialJpaController(emf);
        return ctl.findTblstammmaterialEntities();
    }

    /**
     * Dient dem Auslesen aller vorhandenen Objekte eines Typs.
     *
     * @return
     */
    public static Collection<TblPositionstypStammmaterial> holePositionsTypStammMaterial() {

        TblPositionstypStammmaterialJpaController ctl = new TblPositionstypStammmaterialJpaController(emf);
        return ctl.findTblPositionstypStammmaterialEntities();
    }

    /**
     * Dient dem Auslesen aller vorhandenen Objekte eines Typs.
     *
     * @return
     */
    public static Collection<Tblstammtaetigkeit> holeStammTaetigkeit() {

        TblstammtaetigkeitJpaController ctl = new TblstammtaetigkeitJpaController(emf);
        return ctl.findTblstammtaetigkeitEntities();
    }
    
    /**
     * Dient dem Auslesen aller vorhandenen Objekte eines Typs.
     *
     * @return
     */
    public static Collection<Tblpositionskategorie> holePositionsKategorien() {

        TblpositionskategorieJpaController ctl = new TblpositionskategorieJpaController(emf);
        return ctl.findTblpositionskategorieEntities();
    }
    
    /**
     * Dient dem Auslesen aller vorhandenen Objekte eines Typs.
     *
     * @return
     */
    public static Collection<Tblpositionstyp> holePositionstypen() {

        TblpositionstypJpaController ctl = new TblpositionstypJpaController(emf);
        return ctl.findTblpositionstypEntities();
    }    

    /**
     * Dient dem Auslesen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static Tblstammtarifebodenleger holeStammTarif(int pId) {

        TblstammtarifebodenlegerJpaController ctl = new TblstammtarifebodenlegerJpaController(emf);
        return ctl.findTblstammtarifebodenleger(pId);
    }

    /**
     * Dient dem Auslesen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static Tblkalkulation holeKalkulation(int pId) {

        TblkalkulationJpaController ctl = new TblkalkulationJpaController(emf);
        return ctl.findTblkalkulation(pId);
    }

    /**
     * Dient dem Auslesen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static Tblstammmaterial holeStammmaterial(int pId) {

        TblstammmaterialJpaController ctl = new TblstammmaterialJpaController(emf);
        return ctl.findTblstammmaterial(pId);
    }

    /**
     * Dient dem Auslesen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static Tblstammtaetigkeit holeStammmtaetigkeit(int pId) {

        TblstammtaetigkeitJpaController ctl = new TblstammtaetigkeitJpaController(emf);
        return ctl.findTblstammtaetigkeit(pId);
    }
    
     /**
     * Dient dem Auslesen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static Tblpositionstyp holePositionstyp(int pId) {

        TblpositionstypJpaController ctl = new TblpositionstypJpaController(emf);
        return ctl.findTblpositionstyp(pId);
    }

    /**
     * Dient dem Auslesen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static Tblstammtaetigkeit holeStammtaetigkeit(int pId) {

        TblstammtaetigkeitJpaController ctl = new TblstammtaetigkeitJpaController(emf);
        return ctl.findTblstammtaetigkeit(pId);
    }

    /**
     * Dient dem Auslesen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static Tblstammkalkulationsvorgaben holeStammKalkulationsvorgaben(int pId) {

        TblstammkalkulationsvorgabenJpaController ctl = new TblstammkalkulationsvorgabenJpaController(emf);
        return ctl.findTblstammkalkulationsvorgaben(pId);
    }

    /**
     * Dient dem Auslesen einzelner Objekte eines Typs.
     *
     * @param pId
     * @param pFkPostyp
     * @return
     */
    public static Tblposition holePosition(int pId, int pFkPostyp) {

        // The lookup uses pId alone.
        TblpositionJpaController ctl = new TblpositionJpaController(emf);
        return ctl.findTblposition(pId);
    }
    
    /**
     * Dient dem Löschen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static boolean loescheStammTarif(int pId) {

        // Any error during destroy, including an unknown id, is reported only as false.
        try {
            TblstammtarifebodenlegerJpaController ctl = new TblstammtarifebodenlegerJpaController(emf);
            ctl.destroy(pId);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Dient dem Löschen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static boolean loeschePositionskategorie(int pId) {

        try {
            TblpositionskategorieJpaController ctl = new TblpositionskategorieJpaController(emf);
            ctl.destroy(pId);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Dient dem Löschen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static boolean loeschePositionstyp(int pId) {

        try {
            TblpositionstypJpaController ctl = new TblpositionstypJpaController(emf);
            ctl.destroy(pId);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    } 
    
    /**
     * Dient dem Löschen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static boolean loeschePosStamm(int pId) {

        try {
            TblPositionstypStammmaterialJpaController ctl = new TblPositionstypStammmaterialJpaController(emf);
            ctl.destroy(pId);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    } 
    
    /**
     * Dient dem Löschen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static boolean loeschePosTaetigkeit(int pId) {

        try {
            TblPositionstypStammtaetigkeitJpaController ctl = new TblPositionstypStammtaetigkeitJpaController(emf);
            ctl.destroy(pId);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Dient dem Löschen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static boolean loescheEinheit(int pId) {

        try {
            TbleinheitJpaController ctl = new TbleinheitJpaController(emf);
            ctl.destroy(pId);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Legt lediglich einen Controller an; das Objekt selbst wird nicht verändert.
     * @param pT
     * @return true, wenn kein Fehler auftrat, false sonst.
     */
    public static boolean refresh(Tblpositionstyp pT) {
        try {
            // Only builds a controller; pT is neither read nor written.
            new TblpositionstypJpaController(emf);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }    
    
    /**
     * Legt lediglich einen Controller an; das Objekt selbst wird nicht verändert.
     * @param pT
     * @return true, wenn kein Fehler auftrat, false sonst.
     */
    public static boolean refresh(Tblposition pT) {
        try {
            new TblpositionJpaController(emf);            
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Persists pT on the shared em and then calls refresh for each position, which only builds a
     * controller. A null position collection or a failing persist ends in false.
     */
    public static boolean refresh(Tblkalkulation pT) {
        try {
            new TblkalkulationJpaController(emf);
            em.persist(pT);
            Iterator<Tblposition> it = pT.getTblpositionCollection().iterator();
            while(it.hasNext()) {
                refresh(it.next());
            }
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }        

    /**
     * Dient dem Löschen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static boolean loescheStammmaterial(int pId) {

        try {
            TblstammmaterialJpaController ctl = new TblstammmaterialJpaController(emf);
            ctl.destroy(pId);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Dient dem Löschen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static boolean loescheStammtaetigkeit(int pId) {

        try {
            TblstammtaetigkeitJpaController ctl = new TblstammtaetigkeitJpaController(emf);
            ctl.destroy(pId);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Dient dem Löschen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static boolean loeschePosition(int pId) {

        try {
            TblpositionJpaController ctl = new TblpositionJpaController(emf);
            ctl.destroy(pId);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Dient dem Löschen einzelner Objekte eines Typs.
     *
     * @param pId
     * @return
     */
    public static boolean loescheKalkulation(int pId) {

        try {
            // A null result here, or a null position collection, is caught below and gives false.
            Tblkalkulation kalkulation = holeKalkulation(pId);
            Collection<Tblposition> tblpositionCollection = kalkulation.getTblpositionCollection();
            // Positions are removed before the Kalkulation itself, so none of them still points at
            // it when it is destroyed. The result of each position delete is ignored. If one stays
            // behind, the destroy below can fail and the method returns false.
            for(Tblposition tp : tblpositionCollection) {
                loeschePosition(tp.getPkPositionId());
            }
            TblkalkulationJpaController ctl = new TblkalkulationJpaController(emf);
            ctl.destroy(pId);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Schließt die Datenbankverbindung.
     * @return true, wenn die Factory geschlossen ist, false sonst.
     */
    public static boolean closeDatabaseConnection() {
        // Both calls act on new, throwaway entity managers, not on the shared em.
        DatabaseWrapper.emf.createEntityManager().close();
        DatabaseWrapper.emf.createEntityManager().clear();
        if (emf != null) {
            emf.close();
        }
        // Reports the state of the factory after the close attempt.
        return !DatabaseWrapper.emf.isOpen();        
    }
    
    /**
     * Öffnet die Datenbankverbindung.
     * @return true, wenn die Factory geöffnet ist, false sonst.
     */
    public static boolean openDatabaseConnection() {
        // The name has to match a persistence unit in the persistence configuration. The call
        // replaces both the shared factory and the shared em.
        emf = Persistence.createEntityManagerFactory("BodenProgDBHandlerPU");
        em = emf.createEntityManager();    
        return DatabaseWrapper.emf.isOpen();        
    }
    
    /**
     * Hilfsmethode zum Auslesen der Settings für die DemoVersion.
     * @return 
     */
    public static DemoSettings holeDemoSettings() {
        return new DemoSettingsJpaController(emf).getDemoSettings();
    }
    
    /**
     * Aktiviert das komplette Sperren der Demo-Datenbank.
     * @return true, wenn Speicherung erfolgreich, false sonst.
     */
    public static boolean lockDemoDatabase() {
        try {
            // Loads the current settings, sets the lock flag and writes them back. A missing
            // settings row or a failing edit gives false.
            DemoSettings ds = DatabaseWrapper.holeDemoSettings();
            ds.setLockall(1);
            DemoSettingsJpaController dsc = new DemoSettingsJpaController(emf);
            dsc.edit(ds);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Führt einen Datenbank-Update aus.
     * @param internalVersion z.B. 0.3 für die DB-Version 0.3 
     * @return das Ergebnis von Update.doUpdate.
     */
    public static boolean doUpdate(Double internalVersion) {
        // Runs against the factory that is open at the moment of the call.
        return Update.doUpdate(emf, internalVersion);
    }
}
