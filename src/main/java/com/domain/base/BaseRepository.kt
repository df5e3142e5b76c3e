/*
 * Marker type that every repository contract extends; it declares no members.
 */
package com.domain.base

interface BaseRepository
