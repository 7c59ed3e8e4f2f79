package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.coroutines.PassthroughConnectionPool;

import kotlin.jvm.functions.Function0;

/**
 * The behaviour depends on kind, and target must have the matching type or invoke throws
 * ClassCastException.
 */
public final class SwitchingSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchingSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.target;
            case 1:
                SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) this.target;
                String sql = sharedSQLiteStatement.b();
                RoomDatabase database = sharedSQLiteStatement.a;
                // Both calls run before the writable database is fetched and sql is compiled, so
                // keep this order.
                database.a();
                database.b();
                return database.h().getWritableDatabase().m(sql);
            // Any kind other than 0 or 1 lands here, so target must then be a
            // PassthroughConnectionPool.
            default:
                PassthroughConnectionPool passthroughConnectionPool = (PassthroughConnectionPool) this.target;
                return passthroughConnectionPool.b.a(passthroughConnectionPool.c);
        }
    }
}
