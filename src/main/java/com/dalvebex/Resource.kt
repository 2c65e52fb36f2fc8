package com.dalvebex

/**
 * The state of a load: its status, with the data on success or the throwable on error.
 */
data class Resource<out T>(val status: Status, val data: T?, val throwable: Throwable?) {

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(throwable: Throwable?): Resource<T> = Resource(Status.ERROR, null, throwable)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
