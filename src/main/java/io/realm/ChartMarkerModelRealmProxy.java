/*
 * Maps a chart marker model onto a stored Realm table with fifteen columns. Each getter and setter
 * reads or writes the bound row through a column index kept in the nested column-info class. The
 * static methods handle the table and its data: initTable creates the table and its columns, and
 * validateTable checks an existing table's column count, names, types and a per-column flag, then
 * builds that column info. Other static methods fill managed objects from JSON or from another
 * object, or make a detached copy. A proxy must be built with a column info that matches its
 * table, because every accessor indexes through it. Equality and hashing use the realm, the table
 * name and the row index, not the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvator.basiclib.data.viewmodel.ChartMarkerModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartMarkerModelRealmProxy extends ChartMarkerModel
    implements RealmObjectProxy {

  /**
   * Field names in the same order in which initTable adds the columns. The list is shared by every
   * caller of getFieldNames.
   */
  private static final List<String> fieldNames;
  static {
    List<String> names = new ArrayList<String>();
    names.add("graphId");
    names.add("leftX");
    names.add("leftY");
    names.add("rightX");
    names.add("rightY");
    names.add("leftLabel");
    names.add("rightLabel");
    names.add("isEditable");
    names.add("lineColor");
    names.add("type");
    names.add("text");
    names.add("symbol");
    names.add("timeRange");
    names.add("userId");
    names.add("brokerId");
    // Wrapping makes the list read-only, so an add or remove through getFieldNames throws
    // UnsupportedOperationException instead of changing the list for other callers.
    fieldNames = Collections.unmodifiableList(names);
  }

  /**
   * Column indexes for this table. Every accessor passes one of them to the row, so they must come
   * from the same table the row belongs to, as validateTable ensures when it builds them.
   */
  private final ChartMarkerModelColumnInfo columnInfo;

  /**
   * The cast means any ColumnInfo other than ChartMarkerModelColumnInfo fails here with a
   * ClassCastException, so a proxy can never be built with the wrong kind of info.
   */
  ChartMarkerModelRealmProxy(ColumnInfo columnInfo) {
    this.columnInfo = (ChartMarkerModelColumnInfo)columnInfo;
  }

  /**
   * Every accessor below first calls realm.f() and then makes one row call at the field's column
   * index. A change to one accessor's pattern should be repeated across all thirty.
   */
  @Override
  public String getGraphId() {
    realm.f();
    return (java.lang.String) row.getString(columnInfo.graphIdColumn);
  }

  /**
   * A string setter has two paths. Null goes to setNull and any other value to setString. In
   * initTable the string columns are added with a true third argument, which the null path relies
   * on.
   */
  @Override
  public void setGraphId(String value) {
    realm.f();
    if (value == null) {
      row.setNull(columnInfo.graphIdColumn);
      return;
    }
    row.setString(columnInfo.graphIdColumn, (String) value);
  }

  /**
   * The float column is read as a float, so the cast does not change the value.
   */
  @Override
  public float getLeftX() {
    realm.f();
    return (float) row.getFloat(columnInfo.leftXColumn);
  }

  /**
   * A primitive float cannot be null, so the float, boolean and int setters have no null branch.
   * Their columns are added in initTable with a false third argument.
   */
  @Override
  public void setLeftX(float value) {
    realm.f();
    row.setFloat(columnInfo.leftXColumn, (float) value);
  }

  @Override
  public float getLeftY() {
    realm.f();
    return (float) row.getFloat(columnInfo.leftYColumn);
  }

  @Override
  public void setLeftY(float value) {
    realm.f();
    row.setFloat(columnInfo.leftYColumn, (float) value);
  }

  @Override
  public float getRightX() {
    realm.f();
    return (float) row.getFloat(columnInfo.rightXColumn);
  }

  @Override
  public void setRightX(float value) {
    realm.f();
    row.setFloat(columnInfo.rightXColumn, (float) value);
  }

  @Override
  public float getRightY() {
    realm.f();
    return (float) row.getFloat(columnInfo.rightYColumn);
  }

  @Override
  public void setRightY(float value) {
    realm.f();
    row.setFloat(columnInfo.rightYColumn, (float) value);
  }

  @Override
  public String getLeftLabel() {
    realm.f();
    return (java.lang.String) row.getString(columnInfo.leftLabelColumn);
  }

  @Override
  public void setLeftLabel(String value) {
    realm.f();
    if (value == null) {
      row.setNull(columnInfo.leftLabelColumn);
      return;
    }
    row.setString(columnInfo.leftLabelColumn, (String) value);
  }

  @Override
  public String getRightLabel() {
    realm.f();
    return (java.lang.String) row.getString(columnInfo.rightLabelColumn);
  }

  @Override
  public void setRightLabel(String value) {
    realm.f();
    if (value == null) {
      row.setNull(columnInfo.rightLabelColumn);
      return;
    }
    row.setString(columnInfo.rightLabelColumn, (String) value);
  }

  /**
   * The getter is named isEditable and the setter setEditable, but both use the column
   * "isEditable", which is also the JSON key.
   */
  @Override
  public boolean isEditable() {
    realm.f();
    return (boolean) row.getBoolean(columnInfo.isEditableColumn);
  }

  @Override
  public void setEditable(boolean value) {
    realm.f();
    row.setBoolean(columnInfo.isEditableColumn, (boolean) value);
  }

  /**
   * The int is stored in an integer column as a long and narrowed by the (int) cast when read. A
   * stored value outside int range wraps: 4294967296 reads back as 0.
   */
  @Override
  public int getLineColor() {
    realm.f();
    return (int) row.getLong(columnInfo.lineColorColumn);
  }

  /**
   * Widening to long keeps the sign, so -1 is stored as -1L and reads back as -1.
   */
  @Override
  public void setLineColor(int value) {
    realm.f();
    row.setLong(columnInfo.lineColorColumn, (long) value);
  }

  /**
   * Read the same way as lineColor, so out-of-range stored values wrap by the same int narrowing.
   */
  @Override
  public int getType() {
    realm.f();
    return (int) row.getLong(columnInfo.typeColumn);
  }

  /**
   * Stored as a long like lineColor, so any int, negative ones included, round-trips unchanged.
   */
  @Override
  public void setType(int value) {
    realm.f();
    row.setLong(columnInfo.typeColumn, (long) value);
  }

  @Override
  public String getText() {
    realm.f();
    return (java.lang.String) row.getString(columnInfo.textColumn);
  }

  @Override
  public void setText(String value) {
    realm.f();
    if (value == null) {
      row.setNull(columnInfo.textColumn);
      return;
    }
    row.setString(columnInfo.textColumn, (String) value);
  }

  @Override
  public String getSymbol() {
    realm.f();
    return (java.lang.String) row.getString(columnInfo.symbolColumn);
  }

  @Override
  public void setSymbol(String value) {
    realm.f();
    if (value == null) {
      row.setNull(columnInfo.symbolColumn);
      return;
    }
    row.setString(columnInfo.symbolColumn, (String) value);
  }

  @Override
  public String getTimeRange() {
    realm.f();
    return (java.lang.String) row.getString(columnInfo.timeRangeColumn);
  }

  @Override
  public void setTimeRange(String value) {
    realm.f();
    if (value == null) {
      row.setNull(columnInfo.timeRangeColumn);
      return;
    }
    row.setString(columnInfo.timeRangeColumn, (String) value);
  }

  @Override
  public String getUserId() {
    realm.f();
    return (java.lang.String) row.getString(columnInfo.userIdColumn);
  }

  @Override
  public void setUserId(String value) {
    realm.f();
    if (value == null) {
      row.setNull(columnInfo.userIdColumn);
      return;
    }
    row.setString(columnInfo.userIdColumn, (String) value);
  }

  @Override
  public String getBrokerId() {
    realm.f();
    return (java.lang.String) row.getString(columnInfo.brokerIdColumn);
  }

  @Override
  public void setBrokerId(String value) {
    realm.f();
    if (value == null) {
      row.setNull(columnInfo.brokerIdColumn);
      return;
    }
    row.setString(columnInfo.brokerIdColumn, (String) value);
  }

  /**
   * The branch turns on transaction.e for the table name. When it is false, the table from
   * transaction.c gets its fifteen columns in fieldNames order and is returned. Otherwise
   * transaction.c's result is returned with no columns added, so this code never changes an
   * existing table's columns.
   */
  public static Table initTable(ImplicitTransaction transaction) {
    if(!transaction.e("class_ChartMarkerModel")) {
      Table table = transaction.c("class_ChartMarkerModel");
      // The third argument is true for all seven STRING columns and false for the eight FLOAT,
      // BOOLEAN and INTEGER columns. validateTable's flag checks follow the same split.
      table.b(RealmFieldType.STRING, "graphId", true);
      table.b(RealmFieldType.FLOAT, "leftX", false);
      table.b(RealmFieldType.FLOAT, "leftY", false);
      table.b(RealmFieldType.FLOAT, "rightX", false);
      table.b(RealmFieldType.FLOAT, "rightY", false);
      table.b(RealmFieldType.STRING, "leftLabel", true);
      table.b(RealmFieldType.STRING, "rightLabel", true);
      table.b(RealmFieldType.BOOLEAN, "isEditable", false);
      table.b(RealmFieldType.INTEGER, "lineColor", false);
      table.b(RealmFieldType.INTEGER, "type", false);
      table.b(RealmFieldType.STRING, "text", true);
      table.b(RealmFieldType.STRING, "symbol", true);
      table.b(RealmFieldType.STRING, "timeRange", true);
      table.b(RealmFieldType.STRING, "userId", true);
      table.b(RealmFieldType.STRING, "brokerId", true);
      table.T("");
      return table;
    }
    // An existing table is returned as is. Whether its columns still match is left to
    // validateTable.
    return transaction.c("class_ChartMarkerModel");
  }

  /**
   * Checks run in a fixed order, and the first failure throws a RealmMigrationNeededException
   * built with transaction.t(). First come the table's presence and the exact column count. Then
   * each field is checked for name, type and the table.I flag. Only when every check passes is the
   * column info returned.
   */
  public static ChartMarkerModelColumnInfo validateTable(ImplicitTransaction transaction) {
    if(!transaction.e("class_ChartMarkerModel")) {
      throw new RealmMigrationNeededException(transaction.t(), "The ChartMarkerModel class is missing from the schema for this Realm.");
    }
    Table table = transaction.c("class_ChartMarkerModel");
    // The count must be exactly 15. A table that holds all fifteen fields plus one extra column
    // still fails, with "expected 15 but was 16".
    if(table.getColumnCount() != 15) {
      throw new RealmMigrationNeededException(transaction.t(), "Field count does not match - expected 15 but was " + table.getColumnCount());
    }
    // Maps each column name to its type for the first fifteen positions. Since the count check
    // guarantees exactly fifteen columns, every column is covered.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < 15; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // The column info is built before the per-field checks because the flag checks need its
    // indexes. It looks columns up from the table itself, so indexes follow the file's column
    // order rather than fieldNames order.
    final ChartMarkerModelColumnInfo columnInfo = new ChartMarkerModelColumnInfo(transaction.t(), table);

    // Each field gets three checks in the same order: presence, then type, then the table.I flag.
    // A missing field is reported before a wrong type, and a wrong type before a wrong flag.
    if (!columnTypes.containsKey("graphId")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'graphId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("graphId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'String' for field 'graphId' in existing Realm file.");
    }
    // For string fields, table.I must be true for the column. The check is negated here and on
    // every string field below.
    if (!table.I(columnInfo.graphIdColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'graphId' is required. Either set @Required to field 'graphId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }
    if (!columnTypes.containsKey("leftX")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'leftX' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("leftX") != RealmFieldType.FLOAT) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'float' for field 'leftX' in existing Realm file.");
    }
    // For float, boolean and int fields, table.I must be false. This is the opposite of the string
    // fields, matching the false third argument these columns get in initTable.
    if (table.I(columnInfo.leftXColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'leftX' does support null values in the existing Realm file. Use corresponding boxed type for field 'leftX' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
    }
    if (!columnTypes.containsKey("leftY")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'leftY' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("leftY") != RealmFieldType.FLOAT) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'float' for field 'leftY' in existing Realm file.");
    }
    if (table.I(columnInfo.leftYColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'leftY' does support null values in the existing Realm file. Use corresponding boxed type for field 'leftY' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
    }
    if (!columnTypes.containsKey("rightX")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'rightX' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("rightX") != RealmFieldType.FLOAT) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'float' for field 'rightX' in existing Realm file.");
    }
    if (table.I(columnInfo.rightXColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'rightX' does support null values in the existing Realm file. Use corresponding boxed type for field 'rightX' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
    }
    if (!columnTypes.containsKey("rightY")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'rightY' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("rightY") != RealmFieldType.FLOAT) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'float' for field 'rightY' in existing Realm file.");
    }
    if (table.I(columnInfo.rightYColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'rightY' does support null values in the existing Realm file. Use corresponding boxed type for field 'rightY' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
    }
    if (!columnTypes.containsKey("leftLabel")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'leftLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("leftLabel") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'String' for field 'leftLabel' in existing Realm file.");
    }
    if (!table.I(columnInfo.leftLabelColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'leftLabel' is required. Either set @Required to field 'leftLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }
    if (!columnTypes.containsKey("rightLabel")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'rightLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("rightLabel") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'String' for field 'rightLabel' in existing Realm file.");
    }
    if (!table.I(columnInfo.rightLabelColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'rightLabel' is required. Either set @Required to field 'rightLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }
    if (!columnTypes.containsKey("isEditable")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'isEditable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("isEditable") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'boolean' for field 'isEditable' in existing Realm file.");
    }
    if (table.I(columnInfo.isEditableColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'isEditable' does support null values in the existing Realm file. Use corresponding boxed type for field 'isEditable' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
    }
    if (!columnTypes.containsKey("lineColor")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'lineColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("lineColor") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'int' for field 'lineColor' in existing Realm file.");
    }
    if (table.I(columnInfo.lineColorColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'lineColor' does support null values in the existing Realm file. Use corresponding boxed type for field 'lineColor' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
    }
    if (!columnTypes.containsKey("type")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("type") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'int' for field 'type' in existing Realm file.");
    }
    if (table.I(columnInfo.typeColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
    }
    if (!columnTypes.containsKey("text")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("text") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'String' for field 'text' in existing Realm file.");
    }
    if (!table.I(columnInfo.textColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'text' is required. Either set @Required to field 'text' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }
    if (!columnTypes.containsKey("symbol")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'symbol' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("symbol") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'String' for field 'symbol' in existing Realm file.");
    }
    if (!table.I(columnInfo.symbolColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'symbol' is required. Either set @Required to field 'symbol' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }
    if (!columnTypes.containsKey("timeRange")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'timeRange' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("timeRange") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'String' for field 'timeRange' in existing Realm file.");
    }
    if (!table.I(columnInfo.timeRangeColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'timeRange' is required. Either set @Required to field 'timeRange' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }
    if (!columnTypes.containsKey("userId")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("userId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'String' for field 'userId' in existing Realm file.");
    }
    if (!table.I(columnInfo.userIdColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }
    if (!columnTypes.containsKey("brokerId")) {
      throw new RealmMigrationNeededException(transaction.t(), "Missing field 'brokerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("brokerId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.t(), "Invalid type 'String' for field 'brokerId' in existing Realm file.");
    }
    if (!table.I(columnInfo.brokerIdColumn)) {
      throw new RealmMigrationNeededException(transaction.t(), "Field 'brokerId' is required. Either set @Required to field 'brokerId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }
    // Reached only when all forty-five field checks and the earlier table and count checks have
    // passed.
    return columnInfo;
  }

  /**
   * The same name that initTable and validateTable pass to the transaction.
   */
  public static String getTableName() {
    return "class_ChartMarkerModel";
  }

  /**
   * Returns the shared read-only list, so callers must not try to change it.
   */
  public static List<String> getFieldNames() {
    return fieldNames;
  }

  /**
   * A new object is always taken from realm.g0, whatever the update flag. Only keys present in
   * json are written, and absent keys leave the new object's values as they are. A JSON null
   * clears a string field but throws IllegalArgumentException for a numeric or boolean field. By
   * then the object has already been created and the earlier keys written.
   */
  @SuppressWarnings("cast")
  public static ChartMarkerModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    ChartMarkerModel obj = realm.g0(ChartMarkerModel.class);
    if (json.has("graphId")) {
      if (json.isNull("graphId")) {
        // An explicit JSON null clears the string column through the setter's setNull path.
        obj.setGraphId(null);
      } else {
        obj.setGraphId((String) json.getString("graphId"));
      }
    }
    if (json.has("leftX")) {
      if (json.isNull("leftX")) {
        // When this throws, the object from realm.g0 and any graphId already written are not
        // removed by this method.
        throw new IllegalArgumentException("Trying to set non-nullable field leftX to null.");
      } else {
        // getDouble accepts a number or a numeric string such as "1.5", and the double is then
        // narrowed. For example, 0.1 is stored as the nearest float, about 0.10000000149.
        obj.setLeftX((float) json.getDouble("leftX"));
      }
    }
    if (json.has("leftY")) {
      if (json.isNull("leftY")) {
        throw new IllegalArgumentException("Trying to set non-nullable field leftY to null.");
      } else {
        obj.setLeftY((float) json.getDouble("leftY"));
      }
    }
    if (json.has("rightX")) {
      if (json.isNull("rightX")) {
        throw new IllegalArgumentException("Trying to set non-nullable field rightX to null.");
      } else {
        obj.setRightX((float) json.getDouble("rightX"));
      }
    }
    if (json.has("rightY")) {
      if (json.isNull("rightY")) {
        throw new IllegalArgumentException("Trying to set non-nullable field rightY to null.");
      } else {
        obj.setRightY((float) json.getDouble("rightY"));
      }
    }
    if (json.has("leftLabel")) {
      if (json.isNull("leftLabel")) {
        obj.setLeftLabel(null);
      } else {
        obj.setLeftLabel((String) json.getString("leftLabel"));
      }
    }
    if (json.has("rightLabel")) {
      if (json.isNull("rightLabel")) {
        obj.setRightLabel(null);
      } else {
        obj.setRightLabel((String) json.getString("rightLabel"));
      }
    }
    if (json.has("isEditable")) {
      if (json.isNull("isEditable")) {
        throw new IllegalArgumentException("Trying to set non-nullable field isEditable to null.");
      } else {
        // getBoolean also accepts the strings "true" and "false", ignoring case; any other value
        // throws JSONException.
        obj.setEditable((boolean) json.getBoolean("isEditable"));
      }
    }
    if (json.has("lineColor")) {
      if (json.isNull("lineColor")) {
        throw new IllegalArgumentException("Trying to set non-nullable field lineColor to null.");
      } else {
        // getInt truncates a fractional number, so 3.9 is stored as 3. A numeric string such as
        // "7" is also accepted.
        obj.setLineColor((int) json.getInt("lineColor"));
      }
    }
    if (json.has("type")) {
      if (json.isNull("type")) {
        throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
      } else {
        obj.setType((int) json.getInt("type"));
      }
    }
    if (json.has("text")) {
      if (json.isNull("text")) {
        obj.setText(null);
      } else {
        obj.setText((String) json.getString("text"));
      }
    }
    if (json.has("symbol")) {
      if (json.isNull("symbol")) {
        obj.setSymbol(null);
      } else {
        obj.setSymbol((String) json.getString("symbol"));
      }
    }
    if (json.has("timeRange")) {
      if (json.isNull("timeRange")) {
        obj.setTimeRange(null);
      } else {
        obj.setTimeRange((String) json.getString("timeRange"));
      }
    }
    if (json.has("userId")) {
      if (json.isNull("userId")) {
        obj.setUserId(null);
      } else {
        obj.setUserId((String) json.getString("userId"));
      }
    }
    if (json.has("brokerId")) {
      if (json.isNull("brokerId")) {
        obj.setBrokerId(null);
      } else {
        obj.setBrokerId((String) json.getString("brokerId"));
      }
    }
    return obj;
  }

  /**
   * Reads exactly one JSON object from the reader and writes each recognised key into a new object
   * from realm.g0. Key matching is exact and case-sensitive. If a key repeats, the later value
   * overwrites the earlier one. Null handling matches createOrUpdateUsingJsonObject.
   */
  @SuppressWarnings("cast")
  public static ChartMarkerModel createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    ChartMarkerModel obj = realm.g0(ChartMarkerModel.class);
    // The reader must be positioned at the opening brace, otherwise beginObject throws.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("graphId")) {
        // peek does not consume the token, so the non-null branch can still read the value with
        // nextString.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setGraphId(null);
        } else {
          obj.setGraphId((String) reader.nextString());
        }
      } else if (name.equals("leftX")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing, so the reader is left past the value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field leftX to null.");
        } else {
          // nextDouble also parses a quoted number. The result is narrowed to float, so precision
          // beyond float is lost.
          obj.setLeftX((float) reader.nextDouble());
        }
      } else if (name.equals("leftY")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field leftY to null.");
        } else {
          obj.setLeftY((float) reader.nextDouble());
        }
      } else if (name.equals("rightX")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field rightX to null.");
        } else {
          obj.setRightX((float) reader.nextDouble());
        }
      } else if (name.equals("rightY")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field rightY to null.");
        } else {
          obj.setRightY((float) reader.nextDouble());
        }
      } else if (name.equals("leftLabel")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setLeftLabel(null);
        } else {
          obj.setLeftLabel((String) reader.nextString());
        }
      } else if (name.equals("rightLabel")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setRightLabel(null);
        } else {
          obj.setRightLabel((String) reader.nextString());
        }
      } else if (name.equals("isEditable")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field isEditable to null.");
        } else {
          obj.setEditable((boolean) reader.nextBoolean());
        }
      } else if (name.equals("lineColor")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field lineColor to null.");
        } else {
          // nextInt throws NumberFormatException when the value is not an exact int. For example,
          // 3.5 fails, where the JSONObject path would store 3.
          obj.setLineColor((int) reader.nextInt());
        }
      } else if (name.equals("type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
        } else {
          obj.setType((int) reader.nextInt());
        }
      } else if (name.equals("text")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setText(null);
        } else {
          obj.setText((String) reader.nextString());
        }
      } else if (name.equals("symbol")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setSymbol(null);
        } else {
          obj.setSymbol((String) reader.nextString());
        }
      } else if (name.equals("timeRange")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setTimeRange(null);
        } else {
          obj.setTimeRange((String) reader.nextString());
        }
      } else if (name.equals("userId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setUserId(null);
        } else {
          obj.setUserId((String) reader.nextString());
        }
      } else if (name.equals("brokerId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setBrokerId(null);
        } else {
          obj.setBrokerId((String) reader.nextString());
        }
      } else {
        // An unknown key's value, even a nested object or array, is skipped whole, so the loop
        // stays aligned on the next name.
        reader.skipValue();
      }
    }
    // Consumes the closing brace. Since every value in the loop is consumed, the reader is at the
    // brace here.
    reader.endObject();
    return obj;
  }

  /**
   * Returns the same object when its realm is non-null and realm.p() gives an equal result for
   * both realms. Otherwise, including for an object whose realm field is null, it goes to copy and
   * returns a new managed object.
   */
  public static ChartMarkerModel copyOrUpdate(Realm realm, ChartMarkerModel object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
    if (object.realm != null && object.realm.p().equals(realm.p())) {
      return object;
    }
    return copy(realm, object, update, cache);
  }

  /**
   * Always creates a new object through realm.g0, then copies all fifteen fields through the
   * getters and setters. Null strings pass through and are stored with setNull.
   */
  public static ChartMarkerModel copy(Realm realm, ChartMarkerModel newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
    ChartMarkerModel realmObject = realm.g0(ChartMarkerModel.class);
    // The source is mapped to its new proxy before any field is copied. The cast requires realm.g0
    // to return an object that implements RealmObjectProxy.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    realmObject.setGraphId(newObject.getGraphId());
    realmObject.setLeftX(newObject.getLeftX());
    realmObject.setLeftY(newObject.getLeftY());
    realmObject.setRightX(newObject.getRightX());
    realmObject.setRightY(newObject.getRightY());
    realmObject.setLeftLabel(newObject.getLeftLabel());
    realmObject.setRightLabel(newObject.getRightLabel());
    realmObject.setEditable(newObject.isEditable());
    realmObject.setLineColor(newObject.getLineColor());
    realmObject.setType(newObject.getType());
    realmObject.setText(newObject.getText());
    realmObject.setSymbol(newObject.getSymbol());
    realmObject.setTimeRange(newObject.getTimeRange());
    realmObject.setUserId(newObject.getUserId());
    realmObject.setBrokerId(newObject.getBrokerId());
    return realmObject;
  }

  /**
   * Builds or refreshes a plain ChartMarkerModel holding the managed object's field values. A null
   * object, or a currentDepth above maxDepth, yields null. With maxDepth 0, depth 0 is copied and
   * depth 1 returns null. The cache keeps one copy per managed object, so repeated calls reuse it.
   */
  public static ChartMarkerModel createDetachedCopy(ChartMarkerModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmObject> cachedObject = cache.get(realmObject);
    ChartMarkerModel standaloneObject;
    if (cachedObject != null) {
      standaloneObject = (ChartMarkerModel) cachedObject.b;
      // The cached entry's a is compared with currentDepth. If the current depth is not lower, the
      // cached copy is returned without copying again. Otherwise a is set to the lower depth and
      // the fields are written again into the same instance.
      if (currentDepth >= cachedObject.a) {
        return standaloneObject;
      }
      cachedObject.a = currentDepth;
    } else {
      // A new entry is cached with the current depth before any field is copied.
      standaloneObject = new ChartMarkerModel();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
    }
    standaloneObject.setGraphId(realmObject.getGraphId());
    standaloneObject.setLeftX(realmObject.getLeftX());
    standaloneObject.setLeftY(realmObject.getLeftY());
    standaloneObject.setRightX(realmObject.getRightX());
    standaloneObject.setRightY(realmObject.getRightY());
    standaloneObject.setLeftLabel(realmObject.getLeftLabel());
    standaloneObject.setRightLabel(realmObject.getRightLabel());
    standaloneObject.setEditable(realmObject.isEditable());
    standaloneObject.setLineColor(realmObject.getLineColor());
    standaloneObject.setType(realmObject.getType());
    standaloneObject.setText(realmObject.getText());
    standaloneObject.setSymbol(realmObject.getSymbol());
    standaloneObject.setTimeRange(realmObject.getTimeRange());
    standaloneObject.setUserId(realmObject.getUserId());
    standaloneObject.setBrokerId(realmObject.getBrokerId());
    return standaloneObject;
  }

  /**
   * Returns "Invalid object" when isValid() is false, without reading any column. Otherwise each
   * field is wrapped in braces and joined with commas, e.g. "ChartMarkerModel =
   * [{graphId:g1},{leftX:1.5},...]", and null strings print as null.
   */
  @Override
  public String toString() {
    if (!isValid()) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ChartMarkerModel = [");
    stringBuilder.append("{graphId:");
    stringBuilder.append(getGraphId() != null ? getGraphId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{leftX:");
    stringBuilder.append(getLeftX());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{leftY:");
    stringBuilder.append(getLeftY());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{rightX:");
    stringBuilder.append(getRightX());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{rightY:");
    stringBuilder.append(getRightY());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{leftLabel:");
    stringBuilder.append(getLeftLabel() != null ? getLeftLabel() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{rightLabel:");
    stringBuilder.append(getRightLabel() != null ? getRightLabel() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isEditable:");
    stringBuilder.append(isEditable());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lineColor:");
    stringBuilder.append(getLineColor());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(getType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{text:");
    stringBuilder.append(getText() != null ? getText() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{symbol:");
    stringBuilder.append(getSymbol() != null ? getSymbol() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timeRange:");
    stringBuilder.append(getTimeRange() != null ? getTimeRange() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userId:");
    stringBuilder.append(getUserId() != null ? getUserId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{brokerId:");
    stringBuilder.append(getBrokerId() != null ? getBrokerId() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines the realm.p() result, the table's name and the row index with the usual 17 and 31
   * multipliers, which keeps it consistent with equals. With both names null and row index 5 the
   * result is 17*31*31+5 = 16342.
   */
  @Override
  public int hashCode() {
    String realmName = realm.p();
    String tableName = row.getTable().t();
    long rowIndex = row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // XORing the long with its upper 32 bits folds both halves into the int. For small indexes the
    // upper half is zero, so index 5 contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only to another instance of exactly this proxy class, so a plain ChartMarkerModel with
   * the same values is never equal. Two proxies are equal when realm.p(), the table name and the
   * row index all match, with null names equal only to null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || ChartMarkerModelRealmProxy.class != o.getClass()) return false;

    ChartMarkerModelRealmProxy aChartMarkerModel = (ChartMarkerModelRealmProxy)o;

    String path = realm.p();
    String otherPath = aChartMarkerModel.realm.p();
    // Null-safe comparison: a null path equals only a null path, and a non-null path is compared
    // with equals.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = row.getTable().t();
    String otherTableName = aChartMarkerModel.row.getTable().t();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is compared last, after the cheaper checks on the realm and the table.
    if (row.getIndex() != aChartMarkerModel.row.getIndex()) return false;

    return true;
  }

  /**
   * Holds the column index of each of the fifteen fields. The constructor looks each one up with b
   * for the ChartMarkerModel class, records it in a name-to-index map and hands that map to c.
   */
  static final class ChartMarkerModelColumnInfo extends ColumnInfo {
  
    public final long graphIdColumn;
    public final long leftXColumn;
    public final long leftYColumn;
    public final long rightXColumn;
    public final long rightYColumn;
    public final long leftLabelColumn;
    public final long rightLabelColumn;
    public final long isEditableColumn;
    public final long lineColorColumn;
    public final long typeColumn;
    public final long textColumn;
    public final long symbolColumn;
    public final long timeRangeColumn;
    public final long userIdColumn;
    public final long brokerIdColumn;
  
    ChartMarkerModelColumnInfo(String path, Table table) {
      // Sized for the fifteen entries put below.
      Map<String, Long> map = new HashMap<String, Long>(15);
      this.graphIdColumn = b(path, table, "ChartMarkerModel", "graphId");
      map.put("graphId", this.graphIdColumn);
      this.leftXColumn = b(path, table, "ChartMarkerModel", "leftX");
      map.put("leftX", this.leftXColumn);
      this.leftYColumn = b(path, table, "ChartMarkerModel", "leftY");
      map.put("leftY", this.leftYColumn);
      this.rightXColumn = b(path, table, "ChartMarkerModel", "rightX");
      map.put("rightX", this.rightXColumn);
      this.rightYColumn = b(path, table, "ChartMarkerModel", "rightY");
      map.put("rightY", this.rightYColumn);
      this.leftLabelColumn = b(path, table, "ChartMarkerModel", "leftLabel");
      map.put("leftLabel", this.leftLabelColumn);
      this.rightLabelColumn = b(path, table, "ChartMarkerModel", "rightLabel");
      map.put("rightLabel", this.rightLabelColumn);
      this.isEditableColumn = b(path, table, "ChartMarkerModel", "isEditable");
      map.put("isEditable", this.isEditableColumn);
      this.lineColorColumn = b(path, table, "ChartMarkerModel", "lineColor");
      map.put("lineColor", this.lineColorColumn);
      this.typeColumn = b(path, table, "ChartMarkerModel", "type");
      map.put("type", this.typeColumn);
      this.textColumn = b(path, table, "ChartMarkerModel", "text");
      map.put("text", this.textColumn);
      this.symbolColumn = b(path, table, "ChartMarkerModel", "symbol");
      map.put("symbol", this.symbolColumn);
      this.timeRangeColumn = b(path, table, "ChartMarkerModel", "timeRange");
      map.put("timeRange", this.timeRangeColumn);
      this.userIdColumn = b(path, table, "ChartMarkerModel", "userId");
      map.put("userId", this.userIdColumn);
      this.brokerIdColumn = b(path, table, "ChartMarkerModel", "brokerId");
      map.put("brokerId", this.brokerIdColumn);
  
      // Called once, after every index field is assigned, so the map passed to c contains all
      // fifteen names.
      c(map);
    }
  }
}
