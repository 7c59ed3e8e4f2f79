/*
 * Adapts five operations to one Function1, chosen by kind and applied to the stored target. Kind 0
 * ignores the argument and calls the target Function0. Kind 1 joins two strings. Kinds 2 and 3
 * pass Room objects to PrivateMembers with a member name: kind 2 stores the given database under
 * supportDatabase, and kind 3 calls createOpenHelper with the configuration.
 */
package app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SwitchingFunction implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function0 function = (Function0) this.target;
                return function.invoke();
            case 1:
                String str = (String) this.target;
                String s = (String) obj;
                // If s is blank (StringsKt.isBlank), the longer of s and str wins, with s kept on a
                // tie; otherwise str is prefixed, e.g. "ab" and "c" give "abc".
                return StringsKt.isBlank(s) ? s.length() >= str.length() ? s : str : str.concat(s);
            case 2:
                RoomConnectionManager manager = (RoomConnectionManager) this.target;
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
                PrivateMembers.set(manager, RoomConnectionManager.class, "supportDatabase", db);
                return Unit.INSTANCE;
            case 3:
                RoomDatabase database = (RoomDatabase) this.target;
                DatabaseConfiguration configuration = (DatabaseConfiguration) obj;
                return PrivateMembers.call(database, RoomDatabase.class, "createOpenHelper", configuration);
            default:
                // Comparing by identity and printing a placeholder stops a collection that
                // contains itself from recursing forever while it is rendered.
                return obj == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
