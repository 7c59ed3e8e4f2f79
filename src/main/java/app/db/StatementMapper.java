/*
 * Maps one value to a result chosen by kind. Kind 0 tests the argument for null. Kind 1 steps a
 * SQLiteStatement once and returns whether it produced a row. Any other kind drains the statement
 * into a set.
 */
package app.db;

import androidx.sqlite.SQLiteStatement;

import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.functions.Function1;

public final class StatementMapper implements Function1 {
    public final int kind;


    public StatementMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return obj == null;
            case 1:
                return ((SQLiteStatement) obj).step();
            default:
                SQLiteStatement statement = (SQLiteStatement) obj;
                SetBuilder setBuilder = new SetBuilder();
                while (statement.step()) {
                    // The first column is read as a long and narrowed to int. Repeated values
                    // collapse to one set entry.
                    setBuilder.add(Integer.valueOf((int) statement.getLong(0)));
                }
                return SetsKt.build(setBuilder);
        }
    }
}
