/*
 * Tests that UserInfoHolder keeps a user for the calling thread until cleared, that currentUser
 * throws IllegalArgumentException when none is held, and that a task on a TTL-wrapped pool sees
 * the held user; clearing after each test keeps thread state from leaking between tests.
 */
package com.calnelor.tenant.security.core.context;

import static org.junit.Assert.*;

import com.alibaba.ttl.threadpool.TtlExecutors;
import com.calnelor.tenant.security.core.domain.IAuthorizedUser;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Test;

public class UserInfoHolderTest {
    private final IAuthorizedUser user = new IAuthorizedUser() {
    };

    @After
    public void clear() {
        UserInfoHolder.clearContext();
    }

    @Test
    public void holdsUserUntilCleared() {
        UserInfoHolder.put(user);
        assertTrue(UserInfoHolder.available());
        assertSame(user, UserInfoHolder.get());
        assertSame(user, UserInfoHolder.currentUser());
        UserInfoHolder.clearContext();
        assertFalse(UserInfoHolder.available());
    }

    @Test(expected = IllegalArgumentException.class)
    public void currentUserThrowsWhenNoneHeld() {
        UserInfoHolder.currentUser();
    }

    @Test
    public void carriesUserIntoPooledTask() throws Exception {
        ExecutorService pool = TtlExecutors.getTtlExecutorService(Executors.newSingleThreadExecutor());
        // Runs one task first so the worker thread exists before the user is put, proving the user
        // travels with each submission rather than through thread creation.
        pool.submit(() -> null).get();
        UserInfoHolder.put(user);
        assertSame(user, pool.submit(UserInfoHolder::currentUser).get());
        pool.shutdown();
    }
}
