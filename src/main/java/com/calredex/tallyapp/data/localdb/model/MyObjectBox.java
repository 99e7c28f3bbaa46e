package com.calredex.tallyapp.data.localdb.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Helper to create a BoxStoreBuilder for this model.
 */
public class MyObjectBox {

    /**
     * Creates a builder with all entities of this model registered.
     */
    public static BoxStoreBuilder builder() {
        // Each entity registered here needs a matching block in getModel() whose entity id equals
        // its __ENTITY_ID.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Customer_.__INSTANCE);
        builder.entity(Notification_.__INSTANCE);
        builder.entity(CashTransaction_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The highest entity id ever assigned is 10, though only 5, 7 and 9 remain, so a new
        // entity gets 11 and retired ids are not reused.
        modelBuilder.lastEntityId(10, 6313185232880699138L);
        // The same counter rule applies to indexes: only index 2 appears below, yet the counter
        // stands at 3.
        modelBuilder.lastIndexId(3, 8466327399237594439L);
        modelBuilder.lastRelationId(0, 0L);

        // Entity `Customer`
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Customer");
        // Entity id 5 must equal Customer_.__ENTITY_ID.
        entityBuilder.id(5, 412496988161276124L).lastPropertyId(5, 991995363664477587L);

        // Customer Property `id`
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7388193873361590389L).flags(1);
        // Customer Property `name`
        entityBuilder.property("name", 9).id(2, 5759070041799141701L);
        // Customer Property `phoneNumber`
        entityBuilder.property("phoneNumber", 9).id(3, 6428640206137356879L).flags(2080).indexId(2, 7025261855317490890L);
        // Customer Property `note`
        entityBuilder.property("note", 9).id(4, 5208383733637403355L);
        // Customer Property `createdAt`
        entityBuilder.property("createdAt", 10).id(5, 991995363664477587L);

        entityBuilder.entityDone();

        // Entity `Notification`
        entityBuilder = modelBuilder.entity("Notification");
        // Entity id 9 must equal Notification_.__ENTITY_ID, and last property id 7 is uuid.
        entityBuilder.id(9, 6319359524627247309L).lastPropertyId(7, 1773361308598398237L);

        // Notification Property `id`
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5245621996381726793L).flags(1);
        // Notification Property `customerId`
        entityBuilder.property("customerId", 6).id(2, 7910029433671376649L).flags(4);
        // Notification Property `notificationDate`
        entityBuilder.property("notificationDate", 10).id(3, 1269725917949695247L);
        // Notification Property `createdAt`
        entityBuilder.property("createdAt", 10).id(4, 7116242761365605175L);
        // Notification Property `description`
        entityBuilder.property("description", 9).id(5, 2657942179517408277L);
        // Notification Property `transactionType`
        entityBuilder.property("transactionType", 5).id(6, 132812610235018910L).flags(4);
        // Notification Property `uuid`
        entityBuilder.property("uuid", 9).id(7, 1773361308598398237L);

        entityBuilder.entityDone();

        // Entity `CashTransaction`
        entityBuilder = modelBuilder.entity("CashTransaction");
        // The last property id is 12 while the highest below is 11 and 5 is absent, so a new
        // property gets 13. Property ids need not follow declaration order: note is 7 and
        // transactionType is 6, matching CashTransaction_.
        entityBuilder.id(7, 6192318568960441656L).lastPropertyId(12, 2240971125282135065L);

        // CashTransaction Property `id`
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8324376297123441329L).flags(1);
        // CashTransaction Property `customerId`
        entityBuilder.property("customerId", 6).id(2, 4493823578133775564L).flags(4);
        // CashTransaction Property `transactionDate`
        entityBuilder.property("transactionDate", 10).id(3, 555093502108719813L);
        // CashTransaction Property `amount`
        entityBuilder.property("amount", 8).id(4, 6831878836101544950L).flags(4);
        // CashTransaction Property `note`
        entityBuilder.property("note", 9).id(7, 1089973438136617852L);
        // CashTransaction Property `transactionType`
        entityBuilder.property("transactionType", 5).id(6, 4711724985852817233L).flags(4);
        // CashTransaction Property `createdAt`
        entityBuilder.property("createdAt", 10).id(8, 6710085488799219998L);
        // CashTransaction Property `phoneNumber`
        entityBuilder.property("phoneNumber", 9).id(9, 8696742317512956497L);
        // CashTransaction Property `isAdjusted`
        entityBuilder.property("isAdjusted", 1).id(10, 2978482216518008861L).flags(4);
        // CashTransaction Property `metaInfo`
        entityBuilder.property("metaInfo", 9).id(11, 8823435652683029786L);

        entityBuilder.entityDone();

        return modelBuilder.build();
    }
}
