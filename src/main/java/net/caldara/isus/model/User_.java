/*
 * Holds the ObjectBox metadata for the User entity as static constants: its names, entity id,
 * property descriptors, id getter and cursor factory. The EntityInfo methods simply return these
 * constants. MyObjectBox registers __INSTANCE with the store builder, and UserCursor reads the
 * property ids and the id getter from here, so these values must match the model built in
 * MyObjectBox.
 */
package net.caldara.isus.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class User_ implements EntityInfo<User> {
    public static final String __DB_NAME = "User";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "User";
    public static final Class<User> __ENTITY_CLASS = User.class;
    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    static final UserIdGetter __ID_GETTER = new UserIdGetter();

    /**
     * __INSTANCE must be assigned before the Property fields below, since each takes it as its
     * owner and static fields are initialized top to bottom.
     */
    public final static User_ __INSTANCE = new User_();

    /**
     * In each Property, the first number is the position in __ALL_PROPERTIES and the second is the
     * model property id, always the position plus 2. For example, uid is 0 and 2, and cacheAvatar
     * is 8 and 10. The extra true marks uid as the id property.
     */
    public final static Property<User> uid = new Property<>(__INSTANCE, 0, 2, long.class, "uid", true, "uid");

    public final static Property<User> username = new Property<>(__INSTANCE, 1, 3, String.class, "username");

    public final static Property<User> cardNum = new Property<>(__INSTANCE, 2, 4, String.class, "cardNum");

    public final static Property<User> avatar = new Property<>(__INSTANCE, 3, 5, String.class, "avatar");

    public final static Property<User> groupId = new Property<>(__INSTANCE, 4, 6, long.class, "groupId");

    public final static Property<User> groupName = new Property<>(__INSTANCE, 5, 7, String.class, "groupName");

    public final static Property<User> userType = new Property<>(__INSTANCE, 6, 8, String.class, "userType");

    public final static Property<User> studentType = new Property<>(__INSTANCE, 7, 9, String.class, "studentType");

    public final static Property<User> cacheAvatar = new Property<>(__INSTANCE, 8, 10, String.class, "cacheAvatar");

    /**
     * The array order follows each Property's first number, from 0 to 8.
     */
    public final static Property<User>[] __ALL_PROPERTIES = new Property[]{
            uid,
            username,
            cardNum,
            avatar,
            groupId,
            groupName,
            userType,
            studentType,
            cacheAvatar
    };

    public final static Property<User> __ID_PROPERTY = uid;


    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }


    /**
     * Reads the primary key from getUid; UserCursor.getId delegates here.
     */
    static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.getUid();
        }
    }
}
