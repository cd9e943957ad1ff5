/*
 * Root of the JSON sign data: a mutable list of signs and an optional list of groups.
 */
package ru.lanviza.roadsigns.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignsData(
    @Expose @SerializedName("signs") val signs: MutableList<Sign>,
    @Expose @SerializedName("groups") val groups: List<Group>?
)
