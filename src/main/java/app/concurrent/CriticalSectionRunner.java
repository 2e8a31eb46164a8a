/*
 * Declares a runner that takes a Work unit and returns a caller-typed result.
 */
package app.concurrent;

/**
 * 临界区执行器
 */
public interface CriticalSectionRunner {

    interface Work {
        Object execute();
    }

    <T> T runCriticalSection(Work work);
}
