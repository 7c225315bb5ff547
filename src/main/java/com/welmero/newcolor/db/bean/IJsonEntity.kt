package com.welmero.newcolor.db.bean

/** Marker for the database rows that are also read from and written to JSON. */
interface IJsonEntity
