package app.concurrent;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * Forwards each command unchanged to ArchTaskExecutor.getIOThreadExecutor(), adding no queueing
 * of its own.
 */
public final class IoExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        ArchTaskExecutor.getIOThreadExecutor().execute(command);
    }
}
