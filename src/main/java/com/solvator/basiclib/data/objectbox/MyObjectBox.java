package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Each entity info registered in builder() needs a block under the same name in getModel(); the
 * two lists cover the same twelve entities.
 */
public class MyObjectBox {
    /**
     * Returns a new builder on each call, with every entity info already registered.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.l(AdStatisticsEntity_.__INSTANCE);
        builder.l(BlogEditInfoEntity_.__INSTANCE);
        builder.l(BlogLabelsEntity_.__INSTANCE);
        builder.l(CountryRegionEntity_.__INSTANCE);
        builder.l(FbcoinEntity_.__INSTANCE);
        builder.l(FirstEntity_.__INSTANCE);
        builder.l(HostEntity_.__INSTANCE);
        builder.l(MainAdInfoEntity_.__INSTANCE);
        builder.l(RequestUrlEntity_.__INSTANCE);
        builder.l(SecondEntity_.__INSTANCE);
        builder.l(StatisticsEntity_.__INSTANCE);
        builder.l(UrlEntity_.__INSTANCE);
        return builder;
    }

    /**
     * Each (number, long) pair names one entity, property or relation, and the same pair is
     * repeated wherever that item is referred to. Example: RequestUrlEntity is (6,
     * 5510463910358499976). RequestUrlEntity_.__ENTITY_ID repeats it as 6, and UrlEntity's
     * requestUrl relation names it as its target.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Repeats the pair of MainAdInfoEntity (17), the highest entity number in the model.
        modelBuilder.d(17, 4072703248101869623L);
        modelBuilder.e(2, 8015099089809380840L);
        // Repeats the pair of SecondEntity's countryRegionEntityToMany relation (7), the highest
        // relation number used below.
        modelBuilder.f(7, 7059777153307744770L);
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("AdStatisticsEntity");
        // The second pair on this line always repeats the property with the highest number in the
        // block, here updateTime (3).
        entityBuilder.e(8, 6970863198395314951L).f(3, 8031939587386671614L);
        entityBuilder.d(1);
        // Type codes match the entity fields: 6 for long, 9 for String, 1 for boolean, 8 for
        // double. Id properties carry 5, other primitive fields 4, and String fields carry no such
        // call.
        entityBuilder.g("id", 6).d(1, 8276363386329065738L).c(5);
        entityBuilder.g("adId", 5).d(2, 6428273279841399136L).c(4);
        entityBuilder.g("updateTime", 6).d(3, 8031939587386671614L).c(4);
        entityBuilder.c();
        ModelBuilder.EntityBuilder entityBuilder1 = modelBuilder.c("BlogEditInfoEntity");
        // Property numbers have gaps and need not follow field order. commentRight is 12 and
        // listed last, while blogTitle (11) comes before isLongBlog (10).
        entityBuilder1.e(3, 6963599007915301969L).f(12, 1047090312882645590L);
        entityBuilder1.d(1);
        entityBuilder1.g("id", 6).d(1, 3268890104768431856L).c(5);
        entityBuilder1.g("createTime", 6).d(2, 3117619677447275249L).c(4);
        entityBuilder1.g("userId", 9).d(6, 8971441291082080962L);
        entityBuilder1.g("blogId", 9).d(4, 9054749552044697141L);
        entityBuilder1.g("atUserId", 9).d(7, 3997241604487299181L);
        entityBuilder1.g("editInfo", 9).d(5, 6394416513171301689L);
        entityBuilder1.g("photoModels", 9).d(8, 7554594144272155993L);
        entityBuilder1.g("blogBody", 9).d(9, 7646722221986802433L);
        entityBuilder1.g("blogTitle", 9).d(11, 7779746819586943807L);
        entityBuilder1.g("isLongBlog", 1).d(10, 5387396546654066831L).c(4);
        entityBuilder1.g("commentRight", 5).d(12, 1047090312882645590L).c(4);
        // Relation to BlogLabelsEntity; the last pair is that entity's own pair (7,
        // 2794348149109153524).
        entityBuilder1.j("blogLabels", 2, 1837711465480152024L, 7, 2794348149109153524L);
        entityBuilder1.c();
        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.c("BlogLabelsEntity");
        entityBuilder2.e(7, 2794348149109153524L).f(10, 4375789305441270323L);
        entityBuilder2.d(1);
        entityBuilder2.g("entityID", 6).d(1, 7335728234683644998L).c(5);
        entityBuilder2.g("id", 9).d(2, 1433869512610319380L);
        entityBuilder2.g("title", 9).d(3, 5810783535214002882L);
        entityBuilder2.g("type", 9).d(4, 8203800709788221538L);
        entityBuilder2.g("isSelected", 1).d(5, 4679085583091744148L).c(4);
        entityBuilder2.g("isCanNotChange", 1).d(6, 1571521262361830373L).c(4);
        entityBuilder2.g("ownerId", 5).d(7, 1588460249499070408L).c(4);
        entityBuilder2.g("isShowSettle", 1).d(8, 298595902538026463L).c(4);
        entityBuilder2.g("isShowClose", 1).d(9, 4583619300847969919L).c(4);
        entityBuilder2.g("isShowArrow", 1).d(10, 4375789305441270323L).c(4);
        entityBuilder2.c();
        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.c("CountryRegionEntity");
        entityBuilder3.e(9, 2401329904626929054L).f(8, 6408576236685499476L);
        entityBuilder3.d(1);
        // Only 2, 3, 4, 6 and 8 are used here. The id is 4, and the highest is key (8), which the
        // pair on the entity line repeats.
        entityBuilder3.g("id", 6).d(4, 1286687470178116783L).c(5);
        entityBuilder3.g("key", 9).d(8, 6408576236685499476L);
        entityBuilder3.g("nationName", 9).d(2, 6853029867241603924L);
        entityBuilder3.g("value", 9).d(6, 3400196217895225810L);
        entityBuilder3.g("isChecked", 1).d(3, 16596220620830339L).c(4);
        entityBuilder3.c();
        ModelBuilder.EntityBuilder entityBuilder4 = modelBuilder.c("FbcoinEntity");
        entityBuilder4.e(5, 8640697364768776291L).f(2, 4906001313526015718L);
        entityBuilder4.d(1);
        // The key is userId rather than a field named id. It carries 133, which is 128 more than
        // the 5 on other ids; UrlEntity.code does the same.
        entityBuilder4.g("userId", 6).d(1, 2620780063287786416L).c(133);
        entityBuilder4.g("is_show", 1).d(2, 4906001313526015718L).c(4);
        entityBuilder4.c();
        ModelBuilder.EntityBuilder entityBuilder5 = modelBuilder.c("FirstEntity");
        entityBuilder5.e(13, 2566207284827477277L).f(6, 2431057449344300186L);
        entityBuilder5.d(1);
        entityBuilder5.g("id", 6).d(1, 6153837007344119256L).c(5);
        entityBuilder5.g("version", 6).d(3, 5349864786842204937L).c(4);
        entityBuilder5.g("isCN", 1).d(6, 2431057449344300186L).c(4);
        entityBuilder5.g("appLanguage", 9).d(5, 6262911488936018450L);
        // To-one link to SecondEntity, whose own pair is (14, 8355885662369116436).
        entityBuilder5.j("configBeanEntityToOne", 5, 6897259596454304772L, 14, 8355885662369116436L);
        entityBuilder5.c();
        ModelBuilder.EntityBuilder entityBuilder6 = modelBuilder.c("HostEntity");
        entityBuilder6.e(16, 2029404073014596585L).f(2, 582266087939026303L);
        entityBuilder6.d(1);
        entityBuilder6.g("id", 6).d(2, 582266087939026303L).c(5);
        entityBuilder6.g("host", 9).d(1, 854816827218501867L);
        entityBuilder6.c();
        ModelBuilder.EntityBuilder entityBuilder7 = modelBuilder.c("MainAdInfoEntity");
        entityBuilder7.e(17, 4072703248101869623L).f(4, 972103798484506436L);
        entityBuilder7.d(1);
        entityBuilder7.g("id", 6).d(1, 5295189247063019703L).c(5);
        entityBuilder7.g("currentDate", 9).d(4, 972103798484506436L);
        entityBuilder7.g("times", 5).d(3, 7263816678689331590L).c(4);
        entityBuilder7.c();
        ModelBuilder.EntityBuilder entityBuilder8 = modelBuilder.c("RequestUrlEntity");
        entityBuilder8.e(6, 5510463910358499976L).f(4, 6001131395112075145L);
        entityBuilder8.d(1);
        entityBuilder8.g("id", 6).d(4, 6001131395112075145L).c(5);
        entityBuilder8.g("name", 9).d(1, 8968713658044258848L);
        entityBuilder8.g("url", 9).d(2, 9198876873031790641L);
        entityBuilder8.c();
        ModelBuilder.EntityBuilder entityBuilder9 = modelBuilder.c("SecondEntity");
        entityBuilder9.e(14, 8355885662369116436L).f(23, 4826964476044378785L);
        entityBuilder9.d(1);
        entityBuilder9.g("id", 6).d(1, 2550168605416388713L).c(5);
        entityBuilder9.g("render", 1).d(2, 7240438865617075047L).c(4);
        entityBuilder9.g("visible", 1).d(3, 8994950153596276840L).c(4);
        entityBuilder9.g("advanced", 1).d(4, 3730410510308974671L).c(4);
        entityBuilder9.g("type", 9).d(5, 4472303490573636912L);
        entityBuilder9.g("name", 9).d(6, 693722306859935513L);
        entityBuilder9.g("key", 9).d(7, 4825788764642682462L);
        entityBuilder9.g("defaultX", 8).d(8, 8019357862051143655L).c(4);
        entityBuilder9.g("oneWay", 1).d(9, 4082890344490914993L).c(4);
        entityBuilder9.g("unit", 9).d(10, 1805603711070728664L);
        entityBuilder9.g("plusFlag", 1).d(11, 2779958532720903728L).c(4);
        entityBuilder9.g("reverse", 1).d(12, 8081623821550249826L).c(4);
        entityBuilder9.g("defaultMin", 8).d(13, 3437439628113055954L).c(4);
        entityBuilder9.g("defaultMax", 8).d(14, 8363235951131374726L).c(4);
        entityBuilder9.g("max", 8).d(15, 6701182402760885031L).c(4);
        entityBuilder9.g("min", 8).d(16, 6672984298006989164L).c(4);
        entityBuilder9.g("step", 8).d(17, 4663991671431633266L).c(4);
        entityBuilder9.g("nameLabel", 9).d(18, 6630451773226645669L);
        entityBuilder9.g("format", 9).d(19, 7532621130745546122L);
        // Number 20 is not used in this entity, and buriedPointName (22) is listed before
        // itemIsChange (21).
        entityBuilder9.g("buriedPointName", 9).d(22, 1502045791780089182L);
        entityBuilder9.g("itemIsChange", 1).d(21, 8961757112545741724L).c(4);
        entityBuilder9.g("description", 9).d(23, 4826964476044378785L);
        // To-many link to CountryRegionEntity (9). SecondEntityCursor.put applies pending changes
        // in this list after each save.
        entityBuilder9.j("countryRegionEntityToMany", 7, 7059777153307744770L, 9, 2401329904626929054L);
        entityBuilder9.c();
        ModelBuilder.EntityBuilder entityBuilder10 = modelBuilder.c("StatisticsEntity");
        entityBuilder10.e(2, 6519378095994260714L).f(11, 8145464995241566141L);
        entityBuilder10.d(1);
        entityBuilder10.g("id", 6).d(1, 8756014789233464067L).c(5);
        entityBuilder10.g("FeedId", 5).d(2, 2711740314631873830L).c(4);
        entityBuilder10.g("FeedType", 5).d(3, 1557816711411180368L).c(4);
        entityBuilder10.g("Event", 5).d(4, 4182108559764219157L).c(4);
        entityBuilder10.g("Action", 5).d(5, 4193603420707700238L).c(4);
        entityBuilder10.g("EventTime", 6).d(6, 231498914408611693L).c(4);
        entityBuilder10.g("SourcePage", 9).d(7, 2228645743679874922L);
        entityBuilder10.g("PostIP", 9).d(8, 8848215561329289978L);
        entityBuilder10.g("PostDevice", 9).d(9, 1379304431461660000L);
        entityBuilder10.g("SourceId", 5).d(10, 5734121209823223944L).c(4);
        entityBuilder10.g("UserId", 5).d(11, 8145464995241566141L).c(4);
        entityBuilder10.c();
        ModelBuilder.EntityBuilder entityBuilder11 = modelBuilder.c("UrlEntity");
        entityBuilder11.e(4, 3605195512068125L).f(7, 7843311187335619530L);
        entityBuilder11.d(1);
        entityBuilder11.g("code", 6).d(1, 1257041064339478878L).c(133);
        entityBuilder11.g("url", 9).d(2, 6150279454399131264L);
        entityBuilder11.g("updateTime", 6).d(3, 5167568455678329739L).c(4);
        entityBuilder11.g("showTitle", 1).d(4, 4845881286457125458L).c(4);
        entityBuilder11.g("prefetch", 1).d(5, 5223730418280994659L).c(4);
        entityBuilder11.g("msg", 9).d(6, 6882023794897106952L);
        entityBuilder11.g("background", 9).d(7, 7843311187335619530L);
        // Link to RequestUrlEntity by its pair (6, 5510463910358499976).
        entityBuilder11.j("requestUrl", 1, 2342102758243211339L, 6, 5510463910358499976L);
        entityBuilder11.c();
        return modelBuilder.a();
    }
}
