/*
 * Tests DefaultRepository against in-memory fakes. Two maps stand in for the server and the cache,
 * and four flags make the server, the freshness check or the cache fail, or report new data. In
 * order, the lambdas passed in fetch from the server map, save with " (saved)", return data with "
 * (updated)", report hasNewData, read the cache map, and write to the cache map twice.
 */
package com.estimote.repository_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public class DefaultRepositoryTest {

    private final Map<String, String> server = new HashMap<>();
    private final Map<String, String> cache = new HashMap<>();
    private boolean serverDown, cacheDown, freshnessDown, hasNewData;

    private final Repository<String, String> repository = new DefaultRepository<String, String>(
            key -> serverDown ? Single.error(new IOException("down")) : Single.just(server.get(key)),
            (key, data) -> {
                if (serverDown) return Single.error(new IOException("down"));
                server.put(key, data + " (saved)");
                return Single.just(server.get(key));
            },
            (key, data) -> serverDown ? Single.error(new IOException("down")) : Single.just(data + " (updated)"),
            key -> freshnessDown ? Single.error(new IOException("down")) : Single.just(hasNewData),
            key -> cache.containsKey(key) ? Maybe.just(cache.get(key)) : Maybe.empty(),
            (key, data) -> cacheDown ? Completable.error(new IOException("full")) : Completable.fromAction(() -> cache.put(key, data)),
            (key, data) -> cacheDown ? Completable.error(new IOException("full")) : Completable.fromAction(() -> cache.put(key, data)));

    @Test
    public void getFetchesAndCachesNewData() {
        server.put("anna", "v2");
        cache.put("anna", "v1");
        hasNewData = true;
        // With new data flagged and the server holding v2 over a cached v1, get returns the server
        // value and writes it to the cache.
        assertEquals("v2", repository.get("anna").blockingGet());
        assertEquals("v2", cache.get("anna"));

        server.put("anna", "v3");
        cacheDown = true;
        // A failing cache write does not fail get, and the fresh server value still comes back.
        assertEquals("v3", repository.get("anna").blockingGet());

        serverDown = true;
        // The freshness check still says new data, but the fetch fails. get falls back to the
        // cache, which holds v2 because the v3 write failed.
        assertEquals("v2", repository.get("anna").blockingGet());
    }

    @Test
    public void getReadsTheCacheWithoutNewData() {
        server.put("anna", "v2");
        server.put("ben", "b1");
        cache.put("anna", "v1");
        // With no new data, get answers from the cache even though the server holds v2.
        assertEquals("v1", repository.get("anna").blockingGet());

        // A cache miss goes to the server and stores the answer.
        assertEquals("b1", repository.get("ben").blockingGet());
        assertEquals("b1", cache.get("ben"));

        freshnessDown = true;
        hasNewData = true;
        // A failing freshness check counts as no new data, so the cached v1 wins despite
        // hasNewData.
        assertEquals("v1", repository.get("anna").blockingGet());
    }

    @Test
    public void addCachesWhatUpstreamReturned() {
        assertEquals("c1 (saved)", repository.add("chloe", "c1").blockingGet());
        assertEquals("c1 (saved)", cache.get("chloe"));

        serverDown = true;
        // materialize turns the error into a notification, so its class can be checked without
        // blockingGet throwing.
        assertEquals(IOException.class, repository.add("dan", "d1").materialize().blockingGet().getError().getClass());
        assertFalse(cache.containsKey("dan"));
    }

    @Test
    public void updateCachesTheCallersDataWhenUpstreamFails() {
        assertEquals("e1 (updated)", repository.update("eve", "e1").blockingGet());
        assertEquals("e1 (updated)", cache.get("eve"));

        serverDown = true;
        // When the server step of update fails, the caller's e2 is returned and cached as is,
        // without the suffix.
        assertEquals("e2", repository.update("eve", "e2").blockingGet());
        assertEquals("e2", cache.get("eve"));

        cacheDown = true;
        // With both the server and the cache failing, update itself errors.
        assertEquals(IOException.class, repository.update("eve", "e3").materialize().blockingGet().getError().getClass());
    }
}
