package net.caldara.isus.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * A user of the device, kept in ObjectBox (User_, UserCursor and MyObjectBox describe it). uid is
 * assigned by the caller, not by the store; every parameter has a default so that ObjectBox has a
 * no-arg constructor.
 */
@Entity
class User(
    @Id(assignable = true)
    var uid: Long = 0,
    var username: String? = null,
    @Index
    var cardNum: String? = null,
    var avatar: String? = null,
    var groupId: Long = 0,
    var groupName: String? = null,
    var userType: String? = null,
    var studentType: String? = null,
    var cacheAvatar: String? = null
)
