package com.dev.module_anniversary.activity.turntable.model

import java.io.Serializable
import java.util.UUID

/** One option of a wheel; the lists key their rows by its id. */
data class OptionItem(val id: UUID = UUID.randomUUID(), val text: String) : Serializable
