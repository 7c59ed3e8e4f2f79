/*
 * Supplies a value chosen by kind from the stored target. Kind 0 returns the target itself. Kind 1
 * reads the query text and owning database from a SharedSQLiteStatement, then compiles the query
 * on the writable database. The default kind reads a driver and file name from a
 * PassthroughConnectionPool and opens a new connection with them.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.coroutines.PassthroughConnectionPool;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

public final class SwitchingSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchingSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.target;
            case 1:
                SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) this.target;
                String sql = (String) PrivateMembers.call(sharedSQLiteStatement, SharedSQLiteStatement.class, "createQuery");
                RoomDatabase database = (RoomDatabase) PrivateMembers.get(sharedSQLiteStatement, SharedSQLiteStatement.class, "database");
                // Both checks run before the open helper is reached. A call from the main thread
                // or inside a suspending transaction therefore fails before any statement is
                // compiled.
                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();
                return database.getOpenHelper().getWritableDatabase().compileStatement(sql);
            default:
                PassthroughConnectionPool passthroughConnectionPool = (PassthroughConnectionPool) this.target;
                SQLiteDriver driver = (SQLiteDriver) PrivateMembers.get(passthroughConnectionPool, PassthroughConnectionPool.class, "driver");
                return driver.open((String) PrivateMembers.get(passthroughConnectionPool, PassthroughConnectionPool.class, "fileName"));
        }
    }
}
