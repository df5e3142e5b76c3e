/*
 * Declares two card-input callbacks that take no arguments and return nothing.
 */
package com.almezo.android.core.interfaces

interface CardInputInterface{
    fun isCardInformationReady()
    fun scanCard()
}
