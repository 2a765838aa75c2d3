/*
 * Keyed store of data models; reading, adding and updating each deliver the resulting model as one
 * RxJava Single.
 */
package com.estimote.repository_plugin

import io.reactivex.Single

interface Repository<KEY, DATA_MODEL> {
    fun get(key: KEY): Single<DATA_MODEL>

    fun add(key: KEY, data: DATA_MODEL): Single<DATA_MODEL>

    fun update(key: KEY, data: DATA_MODEL): Single<DATA_MODEL>
}
