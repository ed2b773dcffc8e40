/*
 * Defines the database schema for twelve entity types and gives it, along with each type's
 * EntityInfo singleton, to an ObjectBox BoxStoreBuilder. builder() calls getModel(), which uses a
 * ModelBuilder to record each entity's id and uid pair, its properties with their type codes, ids
 * and flags, and its relations, then serializes the model into a byte array. The entity and
 * property ids here must agree with those in the matching EntityInfo classes; for example,
 * RequestUrlEntity_ uses entity id 6 and property ids 4, 1 and 2, exactly as declared below.
 * builder() returns the BoxStoreBuilder without building it.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Each call creates a new BoxStoreBuilder and registers the EntityInfo singleton of every
     * entity that getModel() declares, twelve in all, in alphabetical order.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AdStatisticsEntity_.__INSTANCE);
        builder.entity(BlogEditInfoEntity_.__INSTANCE);
        builder.entity(BlogLabelsEntity_.__INSTANCE);
        builder.entity(CountryRegionEntity_.__INSTANCE);
        builder.entity(FbcoinEntity_.__INSTANCE);
        builder.entity(FirstEntity_.__INSTANCE);
        builder.entity(HostEntity_.__INSTANCE);
        builder.entity(MainAdInfoEntity_.__INSTANCE);
        builder.entity(RequestUrlEntity_.__INSTANCE);
        builder.entity(SecondEntity_.__INSTANCE);
        builder.entity(StatisticsEntity_.__INSTANCE);
        builder.entity(UrlEntity_.__INSTANCE);
        return builder;
    }

    /**
     * Every entity block follows the same sequence: entity(name), its id and uid, lastPropertyId,
     * flags, its properties, any relations, then entityDone() to close the block before the next
     * entity() call.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The three "last" pairs repeat the highest ids in use. Entity 17 with this uid is
        // MainAdInfoEntity, and relation 7 is SecondEntity's countryRegionEntityToMany. Entity ids
        // need not be contiguous: 1, 10, 11, 12 and 15 are not used here.
        modelBuilder.lastEntityId(17, 4072703248101869623L);
        // No property in this model declares an index, so this pair only records the last index id
        // and uid.
        modelBuilder.lastIndexId(2, 8015099089809380840L);
        modelBuilder.lastRelationId(7, 7059777153307744770L);
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdStatisticsEntity");
        // lastPropertyId repeats the id and uid of the entity's highest-numbered property, here
        // updateTime (3). Each block below follows the same rule; for example,
        // BlogEditInfoEntity's 12 is commentRight.
        entityBuilder.id(8, 6970863198395314951L).lastPropertyId(3, 8031939587386671614L);
        entityBuilder.flags(1);
        // Type codes match the entity fields: 6 for long, 9 for String, 1 for boolean, 8 for
        // double. Id properties carry 1 (the served ObjectBox refuses not-null on an id), other primitive fields 4, and String fields carry no such
        // call.
        entityBuilder.property("id", 6).id(1, 8276363386329065738L).flags(1);
        // adId has type code 5 and, like every non-String field that is not the key, carries flag
        // 4.
        entityBuilder.property("adId", 5).id(2, 6428273279841399136L).flags(4);
        entityBuilder.property("updateTime", 6).id(3, 8031939587386671614L).flags(4);
        entityBuilder.entityDone();
        ModelBuilder.EntityBuilder entityBuilder1 = modelBuilder.entity("BlogEditInfoEntity");
        entityBuilder1.id(3, 6963599007915301969L).lastPropertyId(12, 1047090312882645590L);
        entityBuilder1.flags(1);
        entityBuilder1.property("id", 6).id(1, 3268890104768431856L).flags(1);
        entityBuilder1.property("createTime", 6).id(2, 3117619677447275249L).flags(4);
        // Property ids need not follow declaration order: userId is 6 while blogId is 4, but each
        // id appears only once within the entity.
        entityBuilder1.property("userId", 9).id(6, 8971441291082080962L);
        entityBuilder1.property("blogId", 9).id(4, 9054749552044697141L);
        entityBuilder1.property("atUserId", 9).id(7, 3997241604487299181L);
        entityBuilder1.property("editInfo", 9).id(5, 6394416513171301689L);
        entityBuilder1.property("photoModels", 9).id(8, 7554594144272155993L);
        entityBuilder1.property("blogBody", 9).id(9, 7646722221986802433L);
        entityBuilder1.property("blogTitle", 9).id(11, 7779746819586943807L);
        entityBuilder1.property("isLongBlog", 1).id(10, 5387396546654066831L).flags(4);
        entityBuilder1.property("commentRight", 5).id(12, 1047090312882645590L).flags(4);
        // relation() takes the relation's id and uid, then the target entity's id and uid. Here 7
        // and 2794348149109153524 are BlogLabelsEntity's own pair, so blogLabels points at that
        // entity.
        entityBuilder1.relation("blogLabels", 2, 1837711465480152024L, 7, 2794348149109153524L);
        entityBuilder1.entityDone();
        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("BlogLabelsEntity");
        entityBuilder2.id(7, 2794348149109153524L).lastPropertyId(10, 4375789305441270323L);
        entityBuilder2.flags(1);
        // BlogLabelsEntity uses entityID, with flag 1, as its key, so its String field named id is
        // an ordinary property.
        entityBuilder2.property("entityID", 6).id(1, 7335728234683644998L).flags(1);
        entityBuilder2.property("id", 9).id(2, 1433869512610319380L);
        entityBuilder2.property("title", 9).id(3, 5810783535214002882L);
        entityBuilder2.property("type", 9).id(4, 8203800709788221538L);
        entityBuilder2.property("isSelected", 1).id(5, 4679085583091744148L).flags(4);
        entityBuilder2.property("isCanNotChange", 1).id(6, 1571521262361830373L).flags(4);
        entityBuilder2.property("ownerId", 5).id(7, 1588460249499070408L).flags(4);
        entityBuilder2.property("isShowSettle", 1).id(8, 298595902538026463L).flags(4);
        entityBuilder2.property("isShowClose", 1).id(9, 4583619300847969919L).flags(4);
        entityBuilder2.property("isShowArrow", 1).id(10, 4375789305441270323L).flags(4);
        entityBuilder2.entityDone();
        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.entity("CountryRegionEntity");
        entityBuilder3.id(9, 2401329904626929054L).lastPropertyId(8, 6408576236685499476L);
        entityBuilder3.flags(1);
        // The key is property 4, while ids 1, 5 and 7 do not appear in this entity. lastPropertyId
        // is 8 because key holds the highest id.
        entityBuilder3.property("id", 6).id(4, 1286687470178116783L).flags(1);
        entityBuilder3.property("key", 9).id(8, 6408576236685499476L);
        entityBuilder3.property("nationName", 9).id(2, 6853029867241603924L);
        entityBuilder3.property("value", 9).id(6, 3400196217895225810L);
        entityBuilder3.property("isChecked", 1).id(3, 16596220620830339L).flags(4);
        entityBuilder3.entityDone();
        ModelBuilder.EntityBuilder entityBuilder4 = modelBuilder.entity("FbcoinEntity");
        entityBuilder4.id(5, 8640697364768776291L).lastPropertyId(2, 4906001313526015718L);
        entityBuilder4.flags(1);
        // The key is userId rather than a field named id. It carries 129, which is 128 more than
        // the 1 on other ids; UrlEntity.code does the same.
        entityBuilder4.property("userId", 6).id(1, 2620780063287786416L).flags(129);
        entityBuilder4.property("is_show", 1).id(2, 4906001313526015718L).flags(4);
        entityBuilder4.entityDone();
        ModelBuilder.EntityBuilder entityBuilder5 = modelBuilder.entity("FirstEntity");
        entityBuilder5.id(13, 2566207284827477277L).lastPropertyId(6, 2431057449344300186L);
        entityBuilder5.flags(1);
        entityBuilder5.property("id", 6).id(1, 6153837007344119256L).flags(1);
        entityBuilder5.property("version", 6).id(3, 5349864786842204937L).flags(4);
        entityBuilder5.property("isCN", 1).id(6, 2431057449344300186L).flags(4);
        entityBuilder5.property("appLanguage", 9).id(5, 6262911488936018450L);
        // The target is entity 14 with SecondEntity's uid, declared further down. Relation id 5
        // lies below lastRelationId 7.
        entityBuilder5.relation("configBeanEntityToOne", 5, 6897259596454304772L, 14, 8355885662369116436L);
        entityBuilder5.entityDone();
        ModelBuilder.EntityBuilder entityBuilder6 = modelBuilder.entity("HostEntity");
        entityBuilder6.id(16, 2029404073014596585L).lastPropertyId(2, 582266087939026303L);
        entityBuilder6.flags(1);
        // HostEntity gives its key id 2 and host id 1, so here lastPropertyId refers to the key.
        entityBuilder6.property("id", 6).id(2, 582266087939026303L).flags(1);
        entityBuilder6.property("host", 9).id(1, 854816827218501867L);
        entityBuilder6.entityDone();
        ModelBuilder.EntityBuilder entityBuilder7 = modelBuilder.entity("MainAdInfoEntity");
        // This id and uid are the pair passed to lastEntityId, making 17 the highest entity id in
        // the model.
        entityBuilder7.id(17, 4072703248101869623L).lastPropertyId(4, 972103798484506436L);
        entityBuilder7.flags(1);
        entityBuilder7.property("id", 6).id(1, 5295189247063019703L).flags(1);
        entityBuilder7.property("currentDate", 9).id(4, 972103798484506436L);
        entityBuilder7.property("times", 5).id(3, 7263816678689331590L).flags(4);
        entityBuilder7.entityDone();
        ModelBuilder.EntityBuilder entityBuilder8 = modelBuilder.entity("RequestUrlEntity");
        entityBuilder8.id(6, 5510463910358499976L).lastPropertyId(4, 6001131395112075145L);
        entityBuilder8.flags(1);
        entityBuilder8.property("id", 6).id(4, 6001131395112075145L).flags(1);
        entityBuilder8.property("name", 9).id(1, 8968713658044258848L);
        entityBuilder8.property("url", 9).id(2, 9198876873031790641L);
        entityBuilder8.entityDone();
        ModelBuilder.EntityBuilder entityBuilder9 = modelBuilder.entity("SecondEntity");
        // SecondEntity has 22 properties with ids up to 23. Id 20 is absent, and buriedPointName
        // (22) is listed before itemIsChange (21). SecondEntityCursor writes the 21 fields other
        // than id.
        entityBuilder9.id(14, 8355885662369116436L).lastPropertyId(23, 4826964476044378785L);
        entityBuilder9.flags(1);
        entityBuilder9.property("id", 6).id(1, 2550168605416388713L).flags(1);
        entityBuilder9.property("render", 1).id(2, 7240438865617075047L).flags(4);
        entityBuilder9.property("visible", 1).id(3, 8994950153596276840L).flags(4);
        entityBuilder9.property("advanced", 1).id(4, 3730410510308974671L).flags(4);
        entityBuilder9.property("type", 9).id(5, 4472303490573636912L);
        entityBuilder9.property("name", 9).id(6, 693722306859935513L);
        entityBuilder9.property("key", 9).id(7, 4825788764642682462L);
        entityBuilder9.property("defaultX", 8).id(8, 8019357862051143655L).flags(4);
        entityBuilder9.property("oneWay", 1).id(9, 4082890344490914993L).flags(4);
        entityBuilder9.property("unit", 9).id(10, 1805603711070728664L);
        entityBuilder9.property("plusFlag", 1).id(11, 2779958532720903728L).flags(4);
        entityBuilder9.property("reverse", 1).id(12, 8081623821550249826L).flags(4);
        entityBuilder9.property("defaultMin", 8).id(13, 3437439628113055954L).flags(4);
        entityBuilder9.property("defaultMax", 8).id(14, 8363235951131374726L).flags(4);
        entityBuilder9.property("max", 8).id(15, 6701182402760885031L).flags(4);
        entityBuilder9.property("min", 8).id(16, 6672984298006989164L).flags(4);
        entityBuilder9.property("step", 8).id(17, 4663991671431633266L).flags(4);
        entityBuilder9.property("nameLabel", 9).id(18, 6630451773226645669L);
        entityBuilder9.property("format", 9).id(19, 7532621130745546122L);
        entityBuilder9.property("buriedPointName", 9).id(22, 1502045791780089182L);
        entityBuilder9.property("itemIsChange", 1).id(21, 8961757112545741724L).flags(4);
        entityBuilder9.property("description", 9).id(23, 4826964476044378785L);
        // Relation 7, the highest relation id, links SecondEntity to entity 9,
        // CountryRegionEntity. SecondEntityCursor.put hands this relation to checkApplyToManyToDb
        // after each write.
        entityBuilder9.relation("countryRegionEntityToMany", 7, 7059777153307744770L, 9, 2401329904626929054L);
        entityBuilder9.entityDone();
        ModelBuilder.EntityBuilder entityBuilder10 = modelBuilder.entity("StatisticsEntity");
        entityBuilder10.id(2, 6519378095994260714L).lastPropertyId(11, 8145464995241566141L);
        entityBuilder10.flags(1);
        entityBuilder10.property("id", 6).id(1, 8756014789233464067L).flags(1);
        entityBuilder10.property("FeedId", 5).id(2, 2711740314631873830L).flags(4);
        entityBuilder10.property("FeedType", 5).id(3, 1557816711411180368L).flags(4);
        entityBuilder10.property("Event", 5).id(4, 4182108559764219157L).flags(4);
        entityBuilder10.property("Action", 5).id(5, 4193603420707700238L).flags(4);
        entityBuilder10.property("EventTime", 6).id(6, 231498914408611693L).flags(4);
        entityBuilder10.property("SourcePage", 9).id(7, 2228645743679874922L);
        entityBuilder10.property("PostIP", 9).id(8, 8848215561329289978L);
        entityBuilder10.property("PostDevice", 9).id(9, 1379304431461660000L);
        entityBuilder10.property("SourceId", 5).id(10, 5734121209823223944L).flags(4);
        entityBuilder10.property("UserId", 5).id(11, 8145464995241566141L).flags(4);
        entityBuilder10.entityDone();
        ModelBuilder.EntityBuilder entityBuilder11 = modelBuilder.entity("UrlEntity");
        // UrlEntity uses code rather than a field named id as its key, flagged 129 like
        // FbcoinEntity.userId.
        entityBuilder11.id(4, 3605195512068125L).lastPropertyId(7, 7843311187335619530L);
        entityBuilder11.flags(1);
        entityBuilder11.property("code", 6).id(1, 1257041064339478878L).flags(129);
        entityBuilder11.property("url", 9).id(2, 6150279454399131264L);
        entityBuilder11.property("updateTime", 6).id(3, 5167568455678329739L).flags(4);
        entityBuilder11.property("showTitle", 1).id(4, 4845881286457125458L).flags(4);
        entityBuilder11.property("prefetch", 1).id(5, 5223730418280994659L).flags(4);
        entityBuilder11.property("msg", 9).id(6, 6882023794897106952L);
        entityBuilder11.property("background", 9).id(7, 7843311187335619530L);
        // requestUrl has relation id 1 and targets entity 6, RequestUrlEntity, using that entity's
        // own uid.
        entityBuilder11.relation("requestUrl", 1, 2342102758243211339L, 6, 5510463910358499976L);
        entityBuilder11.entityDone();
        // Serializes everything recorded above into the byte array that builder() passes to the
        // BoxStoreBuilder constructor.
        return modelBuilder.build();
    }
}
