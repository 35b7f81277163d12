/*
 * Exercises DatabaseWrapper's save, fetch, edit, delete, refresh and clone calls on a fresh
 * database that each test first brings to version 1.21. Generic helpers store small record graphs,
 * such as a position type with material and activity links or a calculation with two positions,
 * and tests then check counts and fields after rereading through the wrapper. Several checks
 * depend on speichernNeu and speichernNeuExplizit writing the generated id back into the passed
 * object, because later lookups and deletes use that id.
 */
package de.bridalin.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.bridalin.FreshDatabase;
import de.bridalin.database.TblPositionstypStammmaterial;
import de.bridalin.database.TblPositionstypStammtaetigkeit;
import de.bridalin.database.Tblbaustellentyp;
import de.bridalin.database.Tbleinheit;
import de.bridalin.database.Tblkalkulation;
import de.bridalin.database.Tblposition;
import de.bridalin.database.Tblpositionskategorie;
import de.bridalin.database.Tblpositionstyp;
import de.bridalin.database.Tblstammkalkulationsvorgaben;
import de.bridalin.database.Tblstammmaterial;
import de.bridalin.database.Tblstammtaetigkeit;
import de.bridalin.database.Tblstammtarifebodenleger;
import de.bridalin.database.Tblsysteminfo;
import de.bridalin.demodatabase.DemoSettings;

import java.util.Collection;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.IntPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;

public class DatabaseWrapperTest extends FreshDatabase {

    @Before
    public void updateTo121() {
        assertTrue(DatabaseWrapper.doUpdate(1.21));
    }

    @Test
    public void buildingSiteSettings() {
        // The three building site types come from the update with fixed values: small has area 20
        // and working time 10, large has area 80 and working time -10.
        Tblbaustellentyp klein = DatabaseWrapper.holeSettingsKleinbaustelle();
        assertEquals("Kleinbaustelle", klein.getBeschreibung());
        assertEquals(20.0, klein.getFlaeche(), 0.0);
        assertEquals(10.0, klein.getArbeitszeit(), 0.0);
        Tblbaustellentyp normal = DatabaseWrapper.holeSettingsNormalebaustelle();
        assertEquals("Normale Baustelle", normal.getBeschreibung());
        // For the normal type only the sum of area and working time is checked, and it must be 0.
        assertEquals(0.0, normal.getFlaeche() + normal.getArbeitszeit(), 0.0);
        Tblbaustellentyp gross = DatabaseWrapper.holeSettingsGrossbaustelle();
        assertEquals("Großbaustelle", gross.getBeschreibung());
        assertEquals(80.0, gross.getFlaeche(), 0.0);
        assertEquals(-10.0, gross.getArbeitszeit(), 0.0);

        // Changing the large site's area to 100 and saving must show up on a fresh fetch.
        gross.setFlaeche(100.0);
        assertTrue(DatabaseWrapper.speichernEdit(gross));
        assertEquals(100.0, DatabaseWrapper.holeSettingsGrossbaustelle().getFlaeche(), 0.0);
    }

    @Test
    public void systemInfoIsEdited() {
        // The update-check flag, seeded as "1" by the update, can be edited to "0" and read back.
        Tblsysteminfo check = DatabaseWrapper.getCheckForUpdates();
        check.setWert1("0");
        assertTrue(DatabaseWrapper.speichernEdit(check));
        assertEquals("0", DatabaseWrapper.getCheckForUpdates().getWert1());
    }

    /**
     * Stores two records, lists, finds, edits and deletes them, where the wrapper offers the call.
     */
    private static <T> void checkMasterData(Supplier<T> make, Supplier<Collection<T>> list,
            Function<T, Integer> id, IntFunction<T> find, Predicate<T> edit, IntPredicate delete) {
        // Counts are compared relative to this starting size so the helper works whether or not
        // the update seeded rows of the type.
        int before = list.get().size();
        T first = make.get();
        T second = make.get();
        // The ids passed to find and delete are read after these saves, so the saves must have
        // filled them in.
        assertTrue(DatabaseWrapper.speichernNeu(first));
        assertTrue(DatabaseWrapper.speichernNeu(second));
        assertEquals(before + 2, list.get().size());
        // A null find means the wrapper offers no lookup by id for that type and those checks are
        // skipped; a null edit skips the edit check the same way.
        if (find != null) {
            assertNotNull(find.apply(id.apply(first)));
            assertNotNull(find.apply(id.apply(second)));
        }
        if (edit != null) {
            assertTrue(edit.test(first));
        }
        // Deleting the first record by id leaves exactly one more row than at the start and makes
        // its lookup return null.
        assertTrue(delete.test(id.apply(first)));
        assertEquals(before + 1, list.get().size());
        if (find != null) {
            assertNull(find.apply(id.apply(first)));
        }
        // A second delete of the same id must return false, so deleting a missing record reports
        // failure.
        assertFalse(delete.test(id.apply(first)));
    }

    @Test
    public void masterData() {
        // Units have no lookup by id, so only save, list, edit and delete are checked.
        checkMasterData(Tbleinheit::new, DatabaseWrapper::holeEinheiten, Tbleinheit::getPkEinheitId,
                null, DatabaseWrapper::speichernEdit, DatabaseWrapper::loescheEinheit);
        checkMasterData(Tblstammtaetigkeit::new, DatabaseWrapper::holeStammTaetigkeit,
                Tblstammtaetigkeit::getPkStammTaetigkeitId, DatabaseWrapper::holeStammtaetigkeit,
                DatabaseWrapper::speichernEdit, DatabaseWrapper::loescheStammtaetigkeit);
        // The second activity run goes through holeStammmtaetigkeit as the lookup and skips the
        // edit step.
        checkMasterData(Tblstammtaetigkeit::new, DatabaseWrapper::holeStammTaetigkeit,
                Tblstammtaetigkeit::getPkStammTaetigkeitId, DatabaseWrapper::holeStammmtaetigkeit,
                null, DatabaseWrapper::loescheStammtaetigkeit);
        checkMasterData(Tblstammtarifebodenleger::new, DatabaseWrapper::holeStammTarife,
                Tblstammtarifebodenleger::getPkStammtarifebodenlegerId, DatabaseWrapper::holeStammTarif,
                DatabaseWrapper::speichernEdit, DatabaseWrapper::loescheStammTarif);
        checkMasterData(Tblstammmaterial::new, DatabaseWrapper::holeStammMaterial,
                Tblstammmaterial::getPkStammMaterialId, DatabaseWrapper::holeStammmaterial,
                DatabaseWrapper::speichernEdit, DatabaseWrapper::loescheStammmaterial);
        // Position categories get neither a lookup nor an edit, only save, list and delete.
        checkMasterData(Tblpositionskategorie::new, DatabaseWrapper::holePositionsKategorien,
                Tblpositionskategorie::getPkPositionskategorieId, null, null,
                DatabaseWrapper::loeschePositionskategorie);
    }

    @Test
    public void calculationDefaults() {
        // Two records are stored so the lookup by id must return the first one, not just any row.
        Tblstammkalkulationsvorgaben vorgaben = new Tblstammkalkulationsvorgaben();
        assertTrue(DatabaseWrapper.speichernNeu(vorgaben));
        assertTrue(DatabaseWrapper.speichernNeu(new Tblstammkalkulationsvorgaben()));
        Tblstammkalkulationsvorgaben found = DatabaseWrapper.holeStammKalkulationsvorgaben(vorgaben.getPkStammkalkulationsvorgabenId());
        found.setBezeichnung("Standard");
        assertTrue(DatabaseWrapper.speichernEdit(found));
        assertEquals("Standard", DatabaseWrapper.holeStammKalkulationsvorgaben(vorgaben.getPkStammkalkulationsvorgabenId()).getBezeichnung());
    }

    /**
     * Stores a type with category and unit and two material and two activity links.
     */
    private static Tblpositionstyp storeTypeWithLinks() {
        // Category and unit are saved before the type so the type refers to stored rows.
        Tblpositionskategorie kategorie = new Tblpositionskategorie();
        Tbleinheit einheit = new Tbleinheit();
        assertTrue(DatabaseWrapper.speichernNeu(kategorie));
        assertTrue(DatabaseWrapper.speichernNeu(einheit));
        Tblpositionstyp typ = new Tblpositionstyp();
        typ.setBezeichnung("Parkett verlegen");
        typ.setNameVerarbeitungsmaterial("Kleber");
        typ.setFkPositionskategorieId(kategorie);
        typ.setFkEinheitId(einheit);
        assertTrue(DatabaseWrapper.speichernNeu(typ));
        // Two passes give two materials, two activities and one link of each kind per pass.
        for (int i = 1; i <= 2; i++) {
            Tblstammmaterial material = new Tblstammmaterial();
            Tblstammtaetigkeit taetigkeit = new Tblstammtaetigkeit();
            assertTrue(DatabaseWrapper.speichernNeu(material));
            assertTrue(DatabaseWrapper.speichernNeu(taetigkeit));
            TblPositionstypStammmaterial materialLink = new TblPositionstypStammmaterial();
            materialLink.setTblpositionstypPkPositionstypId(typ);
            materialLink.setTblstammmaterialPkStammMaterialId(material);
            // Consumption is 0.5 for the first link and 1.0 for the second, so the clone test
            // expects a sum of 1.5.
            materialLink.setVerbrauchProVerarbeitungseinheit(0.5 * i);
            assertTrue(DatabaseWrapper.speichernNeuExplizit(materialLink));
            TblPositionstypStammtaetigkeit taetigkeitLink = new TblPositionstypStammtaetigkeit();
            taetigkeitLink.setTblpositionstypPkPositionstypId(typ);
            taetigkeitLink.setTblstammtaetigkeitPkStammTaetigkeitId(taetigkeit);
            assertTrue(DatabaseWrapper.speichernNeu(taetigkeitLink));
        }
        // Rereading the type by id returns it with its link collections filled from the stored
        // links.
        return DatabaseWrapper.holePositionstyp(typ.getPkPositionstypId());
    }

    @Test
    public void positionTypesWithLinks() {
        Tblpositionstyp typ = storeTypeWithLinks();
        // One stored type with two material links; the list of all material links counts rows of
        // every type.
        assertEquals(1, DatabaseWrapper.holePositionstypen().size());
        assertEquals(2, DatabaseWrapper.holePositionsTypStammMaterial().size());
        assertEquals(2, typ.getTblPositionstypStammmaterialCollection().size());
        assertEquals(2, typ.getTblPositionstypStammtaetigkeitCollection().size());
        typ.setBezeichnung("Laminat verlegen");
        assertTrue(DatabaseWrapper.speichernEdit(typ));
        // refresh reloads the edited type from the database and reports success.
        assertTrue(DatabaseWrapper.refresh(typ));

        int id = typ.getPkPositionstypId();
        // Each delete removes a single link by the link's own id; the reread shows one link of
        // each kind left and the new name kept.
        assertTrue(DatabaseWrapper.loeschePosStamm(typ.getTblPositionstypStammmaterialCollection().iterator().next().getId()));
        assertTrue(DatabaseWrapper.loeschePosTaetigkeit(typ.getTblPositionstypStammtaetigkeitCollection().iterator().next().getId()));
        Tblpositionstyp read = DatabaseWrapper.holePositionstyp(id);
        assertEquals("Laminat verlegen", read.getBezeichnung());
        assertEquals(1, read.getTblPositionstypStammmaterialCollection().size());
        assertEquals(1, read.getTblPositionstypStammtaetigkeitCollection().size());

        // A type with no links can be deleted by id, after which its lookup returns null.
        Tblpositionstyp ohneLinks = new Tblpositionstyp();
        assertTrue(DatabaseWrapper.speichernNeu(ohneLinks));
        assertTrue(DatabaseWrapper.loeschePositionstyp(ohneLinks.getPkPositionstypId()));
        assertNull(DatabaseWrapper.holePositionstyp(ohneLinks.getPkPositionstypId()));
    }

    @Test
    public void cloneOfPositionTypeCopiesLinks() {
        Tblpositionstyp typ = storeTypeWithLinks();
        // The clone gets a new id and the given name, while category, unit and material name are
        // copied from the source.
        Tblpositionstyp clone = DatabaseWrapper.cloneWithNewId(typ, "Neu");
        assertNotEquals(typ.getPkPositionstypId(), clone.getPkPositionstypId());

        Tblpositionstyp read = DatabaseWrapper.holePositionstyp(clone.getPkPositionstypId());
        assertEquals("Neu", read.getBezeichnung());
        assertEquals(typ.getFkPositionskategorieId().getPkPositionskategorieId(), read.getFkPositionskategorieId().getPkPositionskategorieId());
        assertEquals(typ.getFkEinheitId().getPkEinheitId(), read.getFkEinheitId().getPkEinheitId());
        assertEquals("Kleber", read.getNameVerarbeitungsmaterial());
        assertEquals(2, read.getTblPositionstypStammmaterialCollection().size());
        // Summing consumption over the cloned material links gives 0.5 + 1.0 = 1.5, so the values
        // were copied with the links.
        double verbrauch = 0;
        for (TblPositionstypStammmaterial link : read.getTblPositionstypStammmaterialCollection()) {
            assertNotNull(link.getTblstammmaterialPkStammMaterialId());
            verbrauch += link.getVerbrauchProVerarbeitungseinheit();
        }
        assertEquals(1.5, verbrauch, 0.0);
        assertEquals(2, read.getTblPositionstypStammtaetigkeitCollection().size());
        // Four material links in total means the clone added two of its own while the original,
        // checked next, still holds its two of each kind.
        assertEquals(4, DatabaseWrapper.holePositionsTypStammMaterial().size());
        Tblpositionstyp original = DatabaseWrapper.holePositionstyp(typ.getPkPositionstypId());
        assertEquals(2, original.getTblPositionstypStammmaterialCollection().size());
        assertEquals(2, original.getTblPositionstypStammtaetigkeitCollection().size());

        // A type that was never saved cannot be cloned and gives null.
        assertNull(DatabaseWrapper.cloneWithNewId(new Tblpositionstyp(), "Leer"));
    }

    /**
     * Stores a calculation with two positions through the explicit calls.
     */
    private static Tblkalkulation storeCalculation(String bezeichnung) {
        // The calculation is saved before its positions so each position refers to a stored
        // calculation.
        Tblkalkulation kalk = new Tblkalkulation();
        kalk.setBezeichnung(bezeichnung);
        assertTrue(DatabaseWrapper.speichernNeuExplizit(kalk));
        for (int i = 0; i < 2; i++) {
            Tblposition pos = new Tblposition();
            pos.setFkKalkulationId(kalk);
            assertTrue(DatabaseWrapper.speichernNeuExplizit(pos));
        }
        // Rereading returns the calculation with its two positions in the collection.
        return DatabaseWrapper.holeKalkulation(kalk.getPkKalkulationId());
    }

    @Test
    public void calculationsWithPositions() {
        Tblkalkulation kalk = storeCalculation("Wohnzimmer");
        assertEquals(1, DatabaseWrapper.holeKalkulationen().size());
        assertEquals(2, kalk.getTblpositionCollection().size());
        assertEquals(2, DatabaseWrapper.holePositionen().size());
        Tblposition pos = kalk.getTblpositionCollection().iterator().next();
        // A position is found by its id with 0 as the second argument.
        assertNotNull(DatabaseWrapper.holePosition(pos.getPkPositionId(), 0));
        assertTrue(DatabaseWrapper.speichernEdit(pos));
        kalk.setBezeichnung("Küche");
        assertTrue(DatabaseWrapper.speichernEdit(kalk));
        assertEquals("Küche", DatabaseWrapper.holeKalkulation(kalk.getPkKalkulationId()).getBezeichnung());
        assertTrue(DatabaseWrapper.refresh(pos));
        assertTrue(DatabaseWrapper.refresh(kalk));

        // Deleting one position leaves one in the calculation; deleting the calculation then
        // removes it and its remaining position, so no positions are left.
        assertTrue(DatabaseWrapper.loeschePosition(pos.getPkPositionId()));
        assertEquals(1, DatabaseWrapper.holeKalkulation(kalk.getPkKalkulationId()).getTblpositionCollection().size());
        assertTrue(DatabaseWrapper.loescheKalkulation(kalk.getPkKalkulationId()));
        assertNull(DatabaseWrapper.holeKalkulation(kalk.getPkKalkulationId()));
        assertEquals(0, DatabaseWrapper.holePositionen().size());
        // A second delete of the same calculation returns false.
        assertFalse(DatabaseWrapper.loescheKalkulation(kalk.getPkKalkulationId()));
    }

    @Test
    public void markupReachesOnlyItsCalculation() {
        Tblkalkulation kalk = storeCalculation("Flur");
        Tblkalkulation other = storeCalculation("Bad");
        // The markup 1.5 must be set on each position of this calculation while the other
        // calculation's positions keep a null value.
        DatabaseWrapper.updatePositionHKZ(kalk.getPkKalkulationId(), 1.5);
        for (Tblposition pos : DatabaseWrapper.holeKalkulation(kalk.getPkKalkulationId()).getTblpositionCollection()) {
            assertEquals(1.5, pos.getHkz(), 0.0);
        }
        for (Tblposition pos : DatabaseWrapper.holeKalkulation(other.getPkKalkulationId()).getTblpositionCollection()) {
            assertNull(pos.getHkz());
        }
    }

    @Test
    public void cloneOfCalculationCopiesPositions() {
        Tblkalkulation kalk = storeCalculation("Flur");
        int originalId = kalk.getPkKalkulationId();
        // cloneKalkulation switches the passed object to the new calculation's id, as the next
        // check shows, so originalId is saved beforehand.
        assertTrue(DatabaseWrapper.cloneKalkulation(kalk));
        assertEquals(2, DatabaseWrapper.holeKalkulationen().size());
        assertNotEquals(originalId, (int) kalk.getPkKalkulationId());
        assertEquals(2, DatabaseWrapper.holeKalkulation(kalk.getPkKalkulationId()).getTblpositionCollection().size());
        // Both calculations hold two positions each, four in total, so the clone copied its
        // positions instead of moving them.
        assertEquals(2, DatabaseWrapper.holeKalkulation(originalId).getTblpositionCollection().size());
        assertEquals(4, DatabaseWrapper.holePositionen().size());

        // A calculation that was never saved and has no positions cannot be cloned.
        Tblkalkulation ohnePositionen = new Tblkalkulation();
        assertFalse(DatabaseWrapper.cloneKalkulation(ohnePositionen));
    }

    @Test
    public void demoLock() {
        // Locking fails while no demo settings row exists; after one is stored, locking succeeds
        // and sets lockall to 1.
        assertFalse(DatabaseWrapper.lockDemoDatabase());
        assertTrue(DatabaseWrapper.speichernNeu(new DemoSettings()));
        DemoSettings settings = DatabaseWrapper.holeDemoSettings();
        assertTrue(DatabaseWrapper.speichernEdit(settings));
        assertTrue(DatabaseWrapper.lockDemoDatabase());
        assertEquals(1, DatabaseWrapper.holeDemoSettings().getLockall());
    }
}
