/*
 * Writes User objects into the store through a native cursor bound to one transaction, using
 * property ids read from User_. put spreads the entity's fields over two native collect calls, the
 * first opening the record and the second completing it with the id. It then copies the returned
 * id back into the object. Factory is how User_ supplies the library with these cursors.
 */
package net.caldara.isus.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserCursor extends Cursor<User> {
    private final static User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

    private final static int __ID_username = User_.username.id;
    private final static int __ID_cardNum = User_.cardNum.id;
    private final static int __ID_avatar = User_.avatar.id;
    private final static int __ID_groupId = User_.groupId.id;
    private final static int __ID_groupName = User_.groupName.id;
    private final static int __ID_userType = User_.userType.id;
    private final static int __ID_studentType = User_.studentType.id;
    private final static int __ID_cacheAvatar = User_.cacheAvatar.id;


    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(User entity) {
        String username = entity.getUsername();
        // A property id of 0 makes the collect call skip that slot, so null strings are not
        // written. For example, a User whose cardNum is null passes __id2 = 0, and no cardNum is
        // stored.
        int __id1 = username != null ? __ID_username : 0;
        String cardNum = entity.getCardNum();
        int __id2 = cardNum != null ? __ID_cardNum : 0;
        String avatar = entity.getAvatar();
        int __id3 = avatar != null ? __ID_avatar : 0;
        String groupName = entity.getGroupName();
        int __id4 = groupName != null ? __ID_groupName : 0;

        // The id argument is 0 here because the record is only finished by the later
        // PUT_FLAG_COMPLETE call, which carries the real uid.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, username, __id2, cardNum, __id3, avatar, __id4, groupName);

        String userType = entity.getUserType();
        int __id5 = userType != null ? __ID_userType : 0;
        String studentType = entity.getStudentType();
        int __id6 = studentType != null ? __ID_studentType : 0;
        String cacheAvatar = entity.getCacheAvatar();
        int __id7 = cacheAvatar != null ? __ID_cacheAvatar : 0;

        // groupId is a primitive long, so it is always passed with its property id. The unused
        // slots, including the fourth string slot, are zero or null.
        long __assignedUid = collect313311(cursor, entity.getUid(), PUT_FLAG_COMPLETE, __id5, userType, __id6,
                studentType, __id7, cacheAvatar, 0, null,
                __ID_groupId, entity.getGroupId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);

        // The id the store used is written back so the caller's object matches the stored record,
        // and the same value is returned.
        entity.setUid(__assignedUid);

        return __assignedUid;
    }

    static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserCursor(tx, cursor, boxStore);
        }
    }
}
