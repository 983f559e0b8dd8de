/*
 * Holds one process-wide ObjectBox store for User records. init must run before any other call;
 * the user box built from that store then serves clearing, put, removal and card-number lookup,
 * and destroy closes the store.
 */
package net.caldara.isus.db

import android.content.Context
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import net.caldara.isus.model.MyObjectBox
import net.caldara.isus.model.User
import net.caldara.isus.model.User_

class ObjectBox {
    companion object {
        @Volatile
        private lateinit var boxStore: BoxStore

        /**
         * Built on first use from the store init created, so touching it earlier throws, because
         * boxStore is lateinit.
         */
        private val userBox: Box<User> by lazy {
            boxStore.boxFor(User::class.java)
        }

        @Synchronized
        fun init(context: Context) {
            boxStore = MyObjectBox.builder().androidContext(context.applicationContext).build()
        }

        /**
         * 删除所有用户
         */
        fun clearUser() {
            userBox.removeAll()
        }

        /**
         * Assigns a new id when the user's id is zero, otherwise overwrites that id, and returns
         * the stored id.
         */
        fun updateUser(user: User): Long {
            return userBox.put(user)
        }

        /**
         * False when no user has this id.
         */
        fun removeUser(uid: Long): Boolean {
            return userBox.remove(uid)
        }

        fun findUser(cardNum: String): User? {
            val query = userBox.query {
                apply(User_.cardNum.equal(cardNum))
            }

            // Null when no card number matches; closing frees the query's native resources.
            return query.use { it.findFirst() }
        }

        fun destroy() {
            if (!boxStore.isClosed) {
                boxStore.close()
            }
        }
    }
}
