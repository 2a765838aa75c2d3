/*
 * Serves keyed data from an upstream source, keeping a downstream copy, all as RxJava streams. A
 * read first asks upstream whether it has new data for the key. If so, it fetches from upstream
 * and stores the result downstream; otherwise it reads downstream. Each read path falls back to
 * the other on error. Writes go to upstream first, and the returned model is then stored
 * downstream.
 */
package com.estimote.repository_plugin

import com.wafel.skald.api.SkaldLogger
import com.wafel.skald.api.createLogger
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class DefaultRepository<KEY, DATA_MODEL>(
    private val upstreamRead: (key: KEY) -> Single<DATA_MODEL>,
    private val upstreamWrite: (key: KEY, model: DATA_MODEL) -> Single<DATA_MODEL>,
    private val upstreamUpdate: (key: KEY, model: DATA_MODEL) -> Single<DATA_MODEL>,
    private val upstreamHasNewData: (key: KEY) -> Single<Boolean>,
    private val downstreamRead: (key: KEY) -> Maybe<DATA_MODEL>,
    val downstreamWrite: (key: KEY, data: DATA_MODEL) -> Completable,
    private val downstreamUpdate: (key: KEY, model: DATA_MODEL) -> Completable
) : Repository<KEY, DATA_MODEL> {
    val logger: SkaldLogger = createLogger(DefaultRepository::class.java)

    override fun get(key: KEY): Single<DATA_MODEL> {
        // A failed check counts as false, so the downstream is tried first.
        return checkIfUpstreamHasNewData(key)
            .onErrorReturn { false }
            .flatMap { hasNewData ->
                if (hasNewData) {
                    // If the upstream fetch fails, the downstream copy is returned instead;
                    // downstream write errors never reach this fallback.
                    fetchDataFromUpstream(key).thenWriteItToDownstream(key).onErrorReadDataFromDownstream(key)
                } else {
                    // An empty or failing downstream read leads to an upstream fetch, which is
                    // then stored downstream.
                    readDataFromDownstream(key).onErrorFetchDataFromUpstream(key)
                }
            }
    }

    /**
     * An upstream failure fails the result, and nothing is written downstream; downstream write
     * errors also propagate.
     */
    override fun add(key: KEY, data: DATA_MODEL): Single<DATA_MODEL> = upstreamWrite(key, data)
        .flatMap { newData ->
            downstreamWrite(key, newData).toSingleDefault(newData)
        }

    /**
     * On upstream failure the caller's data is still stored downstream unchanged, so both sides
     * can differ.
     */
    override fun update(key: KEY, data: DATA_MODEL): Single<DATA_MODEL> = upstreamUpdate(key, data)
        .doOnError { logger.error("Unable to update $data model in upstream; cause: $it") }
        .onErrorReturn { data }
        .flatMap { newData ->
            downstreamUpdate(key, newData).toSingleDefault(newData)
        }

    /**
     * toSingle turns an empty Maybe into an error, so a missing entry triggers the callers'
     * fallback.
     */
    private fun readDataFromDownstream(key: KEY): Single<DATA_MODEL> =
        downstreamRead(key)
            .toSingle()
            .doOnError { logger.error("Unable to read data from the downstream; cause: $it") }

    private fun checkIfUpstreamHasNewData(key: KEY): Single<Boolean> =
        upstreamHasNewData(key)
            .doOnError { logger.error("Unable to check if upstream has a new data; cause: $it") }

    private fun fetchDataFromUpstream(key: KEY): Single<DATA_MODEL> =
        upstreamRead(key)
            .doOnError { logger.error("Unable to fetch data from the upstream; cause: $it") }

    // A failed downstream write is logged and ignored; the fetched data is still emitted.
    private fun Single<DATA_MODEL>.thenWriteItToDownstream(key: KEY) = flatMap { data ->
        downstreamWrite(key, data)
            .doOnError { logger.debug("Unable to write data to the downstream; cause: $it") }
            .onErrorResumeNext { Completable.complete() }
            .toSingleDefault(data)
    }

    private fun Single<DATA_MODEL>.onErrorReadDataFromDownstream(key: KEY) =
        onErrorResumeNext { readDataFromDownstream(key) }

    /**
     * Errors here reach the subscriber, since no further fallback follows.
     */
    private fun Single<DATA_MODEL>.onErrorFetchDataFromUpstream(key: KEY) =
        onErrorResumeNext { fetchDataFromUpstream(key).thenWriteItToDownstream(key) }
}
