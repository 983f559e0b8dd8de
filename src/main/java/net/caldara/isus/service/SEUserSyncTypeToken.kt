/*
 * Gson type token that captures SEUserSync for parsing JSON into that model.
 */
package net.caldara.isus.service

import com.google.gson.reflect.TypeToken

import net.caldara.isus.model.SEUserSync

class SEUserSyncTypeToken : TypeToken<SEUserSync>()
