/*
 * Robolectric tests that feed small helper classes plain inputs and check their outputs. The
 * helpers covered are an I/O executor, StatementMapper, SwitchingFunction and SwitchingSupplier
 * instances built with an integer kind over Room objects, a compare-and-swap on a future's field,
 * and date, class-loader, color-space and audio-focus helpers. Room and androidx.sqlite interfaces
 * are backed by dynamic proxies whose answers come from sqlite-jdbc, so real SQL runs while each
 * proxy handles only the methods the tests reach. Db records the configuration Room hands it and
 * whether its writable database was opened, and roomKinds checks both.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.widget.VideoView;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.coroutines.PassthroughConnectionPool;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.concurrent.IoExecutor;
import app.db.StatementMapper;
import app.db.SwitchingFunction;
import app.db.SwitchingSupplier;
import app.unsafe.FutureCasHelper;
import app.util.ClassLoaderHelper;
import app.util.MiscHelpers;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.unity3d.services.ads.video.VideoPlayerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class GlueTest {
    final Context c = RuntimeEnvironment.getApplication();

    /**
     * Minimal Room database. createOpenHelper keeps the configuration in cfg so a test can pass it
     * back. opened turns true at the first getWritableDatabase call and stays true because it is
     * or-assigned.
     */
    static class Db extends RoomDatabase {
        DatabaseConfiguration cfg;
        boolean opened;

        protected InvalidationTracker createInvalidationTracker() { return new InvalidationTracker(this); }

        public void clearAllTables() {}

        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration c) {
            cfg = c;
            return proxy(SupportSQLiteOpenHelper.class, (m, x) -> {
                opened |= m.equals("getWritableDatabase");
                // Each writable-database request opens a fresh in-memory SQLite connection through
                // sqlite-jdbc; every other helper method answers null.
                return m.equals("getWritableDatabase") ? database(DriverManager.getConnection("jdbc:sqlite::memory:")) : null;
            });
        }
    }

    /**
     * Receives the invoked method's name and its argument array, which is null for no-argument
     * methods, and returns the value the proxy call yields.
     */
    interface Answer {
        Object answer(String method, Object[] args) throws Exception;
    }

    /** Android's SQLite has no Linux Arm build under Robolectric, so sqlite-jdbc's engine serves. */
    static <T> T proxy(Class<T> type, Answer answer) {
        // hashCode is answered with 0 before the Answer runs, so hashing a proxy never depends on
        // what an Answer returns for names it does not expect.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, m, x) -> m.getName().equals("hashCode") ? 0 : answer.answer(m.getName(), x)));
    }

    static SupportSQLiteDatabase database(Connection j) {
        // Any method but compileStatement returns whether its name is isOpen, so isOpen is true
        // and other boolean queries are false. compileStatement returns a statement whose every
        // call runs the compiled SQL as a query and reads the first column as a long; for SELECT 7
        // that yields 7.
        return proxy(SupportSQLiteDatabase.class, (m, x) -> !m.equals("compileStatement") ? (Object) m.equals("isOpen")
                : proxy(SupportSQLiteStatement.class, (n, y) -> j.createStatement().executeQuery((String) x[0]).getLong(1)));
    }

    static SQLiteDriver driver() {
        // Every driver call opens a JDBC connection with its first argument as the path.
        // open(":memory:") gives a private in-memory database, and a file path creates or opens
        // that file.
        return proxy(SQLiteDriver.class, (m, x) -> connection(DriverManager.getConnection("jdbc:sqlite:" + x[0])));
    }

    static SQLiteConnection connection(Connection j) {
        return proxy(SQLiteConnection.class, (m, x) -> {
            // The SQL runs here at prepare time, not at step. A statement without a result set,
            // such as CREATE TABLE, leaves r null.
            Statement s = j.createStatement();
            ResultSet r = s.execute((String) x[0]) ? s.getResultSet() : null;
            // step advances the result set and is false when there is none. Any other call reads a
            // long, shifting the zero-based column index to JDBC's one-based one, so column 0 maps
            // to getLong(1).
            return proxy(SQLiteStatement.class, (n, y) -> n.equals("step") ? r != null && r.next() : r.getLong((int) y[0] + 1));
        });
    }

    /**
     * Builds an in-memory Db, since no name is given. Only with main true may queries run on the
     * test's main thread; otherwise Room throws IllegalStateException, which roomKinds relies on.
     */
    Db db(boolean main) {
        var b = new RoomDatabase.Builder<>(JvmClassMappingKt.getKotlinClass(Db.class), null, Db::new, c);
        return (main ? b.allowMainThreadQueries() : b).build();
    }

    /**
     * Supplier over a shared statement whose query is SELECT 7. roomKinds shows that invoking it
     * yields a SupportSQLiteStatement, and that this needs main-thread queries allowed.
     */
    static Function0 select7(Db db) {
        return new SwitchingSupplier(new SharedSQLiteStatement(db) {
            protected String createQuery() { return "SELECT 7"; }
        }, 1);
    }

    /**
     * Reads a private field by name from class k, which may be a superclass of o's class. o is
     * null for a static field such as Unsafe.theUnsafe.
     */
    static Object get(Object o, Class<?> k, String n) throws Exception {
        var f = k.getDeclaredField(n);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void ioExecutorUsesArchDiskIo() throws Exception {
        var n = new CompletableFuture<String>();
        new IoExecutor().execute(() -> n.complete(Thread.currentThread().getName()));
        // The thread that ran the task must have a name starting with arch_disk_io_. The wait
        // fails the test after five seconds if the task never runs.
        assertTrue(n.get(5, TimeUnit.SECONDS).startsWith("arch_disk_io_"));
    }

    @Test
    public void mapperKinds() {
        var k = driver().open(":memory:");
        Function1 m = new StatementMapper(0);
        // Kind 0 maps null to true and an open connection to false.
        assertEquals(true, m.invoke(null));
        assertEquals(false, m.invoke(k));
        var s = k.prepare("SELECT 1");
        m = new StatementMapper(1);
        // Kind 1 steps the statement: true while SELECT 1 still has its single row, false once
        // that row is used up.
        assertEquals(true, m.invoke(s));
        assertEquals(false, m.invoke(s));
        m = new StatementMapper(2);
        // Kind 2 gathers the first column as ints into a set. 4294967299 is 2^32 + 3, so its low
        // 32 bits give 3, which merges with the existing 3. A query with no rows gives an empty
        // set.
        assertEquals(Set.of(3, 4), m.invoke(k.prepare("SELECT 3 UNION ALL SELECT 4294967299 UNION ALL SELECT 4")));
        assertEquals(Set.of(), m.invoke(k.prepare("SELECT 1 WHERE 0")));
    }

    @Test
    public void functionKinds() {
        // Kind 0 calls the held Function0 and ignores the argument.
        assertEquals("r", new SwitchingFunction((Function0<String>) () -> "r", 0).invoke(1));
        Function1 f = new SwitchingFunction("  ", 1);
        // With kind 1 and a two-space string, non-blank text gets that prefix, while the two blank
        // inputs come back as asserted below.
        assertEquals("  ab", f.invoke("ab"));
        assertEquals("  ", f.invoke(" "));
        assertEquals("\t\t", f.invoke("\t\t"));
        var l = CollectionsKt.asReversed(List.of(1));
        f = new SwitchingFunction(l, 4);
        // Kind 4 renders its argument as text. Passing the held reversed view itself yields (this
        // Collection), while any other list, even an equal one, prints as its plain toString.
        assertEquals("(this Collection)", f.invoke(l));
        assertEquals("[1]", f.invoke(List.of(1)));
    }

    @Test
    public void roomKinds() throws Exception {
        Db db = db(false);
        // Without main-thread queries Room refuses on the test thread, and the open helper is
        // never asked for a database.
        assertThrows(IllegalStateException.class, select7(db)::invoke);
        assertFalse(db.opened);
        db = db(true);
        // Kind 3 passes the recorded configuration back to the database to get its open helper.
        var h = (SupportSQLiteOpenHelper) new SwitchingFunction(db, 3).invoke(db.cfg);
        // connectionManager is private in RoomDatabase, so it is read by reflection.
        var m = (RoomConnectionManager) get(db, RoomDatabase.class, "connectionManager");
        assertFalse(m.isSupportDatabaseOpen());
        // Kind 2 hands the writable database to the manager and returns Unit; afterwards the
        // manager reports the database open.
        assertSame(Unit.INSTANCE, new SwitchingFunction(m, 2).invoke(h.getWritableDatabase()));
        assertTrue(m.isSupportDatabaseOpen() && db.opened);
        assertSame(db, new SwitchingSupplier(db, 0).invoke());
        assertEquals(7, ((SupportSQLiteStatement) select7(db).invoke()).simpleQueryForLong());
        var p = c.getDatabasePath("p");
        // SQLite cannot create a database file inside a missing directory, so the parent is made
        // first.
        p.getParentFile().mkdirs();
        // The pool opens connections through driver(), so the file at p appears once a connection
        // runs SQL.
        var pool = new PassthroughConnectionPool(driver(), p.getPath(), (a, b) -> null);
        ((SQLiteConnection) new SwitchingSupplier(pool, 2).invoke()).prepare("CREATE TABLE t(x)").step();
        assertTrue(p.exists());
    }

    @Test
    public void casFieldSwapsOnlyExpected() throws Exception {
        var u = (Unsafe) get(null, Unsafe.class, "theUnsafe");
        // valueField is declared on AbstractFuture's superclass, so the offset is taken there.
        long off = u.objectFieldOffset(AbstractFuture.class.getSuperclass().getDeclaredField("valueField"));
        var f = SettableFuture.create();
        // The first swap from null succeeds. The second, still expecting null, fails because the
        // field now holds v, and the future then yields v.
        assertTrue(FutureCasHelper.casField(u, f, off, null, "v"));
        assertFalse(FutureCasHelper.casField(u, f, off, null, "w"));
        assertEquals("v", f.get());
    }

    @Test
    public void miscHelpers() throws Exception {
        var p = getClass().getClassLoader();
        assertSame(p, ClassLoaderHelper.createDelegatingLoader(p, "/x.dex").getParent());
        // Going back a year from 29 February lands on 28 February, since 2023 has no leap day.
        assertEquals(LocalDate.of(2023, 2, 28), MiscHelpers.previousYear(LocalDate.of(2024, 2, 29)));
        // 15:05 on 7 January formats as the unpadded hour, the minutes, AM/PM, the short month
        // name and the day.
        assertEquals("3:05 PM Jan 7", MiscHelpers.dateFormatter().format(LocalDateTime.of(2024, 1, 7, 15, 5)));
        var o = new BitmapFactory.Options();
        var p3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        MiscHelpers.setPreferredColorSpace(o, p3);
        assertSame(p3, o.inPreferredColorSpace);
        var v = new VideoPlayerView(c);
        MiscHelpers.requestAudioFocus(v);
        // VideoView keeps the focus type in a private field. Requesting focus sets it to 2, and
        // abandoning focus resets it to 0.
        assertEquals(2, get(v, VideoView.class, "mAudioFocusType"));
        MiscHelpers.abandonAudioFocus(v);
        assertEquals(0, get(v, VideoView.class, "mAudioFocusType"));
    }
}
