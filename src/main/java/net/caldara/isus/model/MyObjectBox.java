/*
 * Describes the ObjectBox schema for a single User entity and returns a store builder for it.
 * getModel records the last-used entity, index and relation ids, and buildEntityUser adds the
 * entity and its nine properties. builder then passes the serialized model bytes to
 * BoxStoreBuilder and registers User_ as the entity's metadata.
 */
package net.caldara.isus.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        // The model bytes and User_ describe the same ids: entity 1, and property ids 2 to 10.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(User_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each last*Id pair repeats the highest id in use. Entity 1 matches the entity id below,
        // index 2 matches cardNum's index, and relation 0 with 0L means no relations are declared.
        modelBuilder.lastEntityId(1, 5748329570943721559L);
        modelBuilder.lastIndexId(2, 5740154632471342171L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityUser(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        entityBuilder.id(1, 5748329570943721559L).lastPropertyId(10, 5962202212170151706L);
        // uid is the primary key, and ID_SELF_ASSIGNABLE lets a put carry a uid the caller already
        // chose.
        entityBuilder.property("uid", PropertyType.Long).id(2, 3795752247493481468L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("username", PropertyType.String).id(3, 6882226334490694830L);
        // cardNum is the only indexed property; it uses a hash index with index id 2.
        entityBuilder.property("cardNum", PropertyType.String).id(4, 3584545862703980558L)
                .flags(PropertyFlags.INDEX_HASH).indexId(2, 5740154632471342171L);
        entityBuilder.property("avatar", PropertyType.String).id(5, 5598589013785218423L);
        entityBuilder.property("groupId", PropertyType.Long).id(6, 973845672994519228L);
        entityBuilder.property("groupName", PropertyType.String).id(7, 1934593503610795992L);
        entityBuilder.property("userType", PropertyType.String).id(8, 4571669989309631428L);
        entityBuilder.property("studentType", PropertyType.String).id(9, 1860189553688583079L);
        entityBuilder.property("cacheAvatar", PropertyType.String).id(10, 5962202212170151706L);
        entityBuilder.entityDone();
    }
}
