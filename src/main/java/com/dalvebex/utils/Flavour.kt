/*
 * Enumerates two flavours, each constructed with a lowercase string label.
 */
package com.dalvebex.utils

enum class Flavour(strVal: String){
    DALVEBEX("dalvebex"),
    SUNSHINE("sunshine")
}
