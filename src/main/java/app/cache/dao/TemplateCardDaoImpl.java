/*
 * Stores template cards in the SQLite table templateCard through Room, and reads them back either
 * as one-off lists or as LiveData that refreshes when the table changes. Writes go through two
 * adapters built once in the constructor. One is an INSERT OR REPLACE that flattens each card,
 * including its optional nested template info, into 23 columns; the other is a DELETE keyed on
 * categoryId plus templateId. All four read methods rebuild each row with the same column mapping.
 * Nested objects, lists and maps are stored as JSON text by one shared converter, so every toJson
 * method used on write must pair with the parse method used on read.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.json.JsonConverter;

import com.tencent.videocut.entity.template.MaterialComposedInfo;
import com.tencent.videocut.entity.template.MaterialPackage;
import com.tencent.videocut.entity.template.ShareInfo;
import com.tencent.videocut.entity.template.TemplateCardEntity;
import com.tencent.videocut.entity.template.TemplateMaterialInfo;
import com.tencent.videocut.entity.template.TemplateUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implements the TemplateCardDao operations on top of one RoomDatabase. No field is reassigned
 * after construction, so the adapters and converter built here serve every later call.
 */
public final class TemplateCardDaoImpl implements TemplateCardDao {
  /**
   * Every statement in this class runs against this database. It also provides the transaction
   * calls used by the write methods and the invalidation tracker that drives the LiveData queries.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement from createQuery and fills it for each entity through
   * bind. It is used only by saveTemplateCards.
   */
  public final EntityInsertionAdapter<TemplateCardEntity> __insertionAdapterOfTemplateCardEntity;

  /**
   * Runs the keyed DELETE once for each entity passed to it. It is used only by
   * replaceTemplateCards.
   */
  public final EntityDeletionOrUpdateAdapter<TemplateCardEntity> __deletionAdapterOfTemplateCardEntity;

  /**
   * One converter instance is shared by the insert binder and all four read mappers. Each JSON
   * column is written by a toJson method and read back by its matching parse method, for example
   * shareInfoToJson with parseShareInfo, so a change to one side must be mirrored on the other.
   */
  public final JsonConverter __jsonConverter = new JsonConverter();

  /**
   * Builds both adapters around the given database. The anonymous adapter classes capture this
   * instance, so their bind methods can reach __jsonConverter, which Java initializes before the
   * constructor body runs.
   */
  public TemplateCardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The SQL and the bind method of the insertion adapter must stay in step: placeholder n
    // receives the value for the n-th listed column, and adding or reordering a column means
    // editing both.
    this.__insertionAdapterOfTemplateCardEntity = new EntityInsertionAdapter<TemplateCardEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 23 columns and 23 placeholders. The first seven columns are the card's own fields;
        // the last sixteen, id through musicIds, are the flattened fields of the nested template
        // info. With OR REPLACE, a new row that collides with a stored row on a unique or primary
        // key deletes that row and takes its place instead of failing the insert.
        return "INSERT OR REPLACE INTO `templateCard` (`templateId`,`categoryId`,`authorInfo`,`auditState`,`auditReason`,`isCollected`,`shareInfo`,`id`,`name`,`desc`,`thumbUrl`,`version`,`packageUrl`,`bigThumbUrl`,`priority`,`vecSubcategory`,`relationMaterialId`,`reserve`,`materialPackageUrls`,`authorID`,`cardID`,`composedInfo`,`musicIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills slots 1 to 23 for one entity. Nullable strings bind NULL when absent, and primitive
      // ints always bind as longs. JSON-backed fields bind NULL when the converter returns null
      // and the converter's text otherwise, so bindString is never called with a null value.
      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateCardEntity value) {
        // The same null check repeats for every String column: a null field becomes SQL NULL, and
        // any other value is bound as text.
        if (value.getTemplateId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTemplateId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        // authorInfo is stored in column 3 as JSON text produced by the shared converter. A null
        // result from the converter is stored as SQL NULL.
        final String _tmp = __jsonConverter.templateUserInfoToJson(value.getAuthorInfo());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // auditState is a primitive int widened to long, so column 4 is never NULL for a row
        // written here. The same holds for isCollected in column 6.
        stmt.bindLong(4, (long) value.getAuditState());
        if (value.getAuditReason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuditReason());
        }
        // observeAllTemplateCards later selects rows where this stored value equals 1, so only
        // that exact value puts a card into its result.
        stmt.bindLong(6, (long) value.isCollected());
        final String _tmp_1 = __jsonConverter.shareInfoToJson(value.getShareInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // The nested template info is read once into a local, so all sixteen of its slots come
        // from the same object. When it is null, the else branch binds NULL to slots 8 through 23.
        final TemplateMaterialInfo _tmpTemplateInfo = value.getTemplateInfo();
        if (_tmpTemplateInfo != null) {
          if (_tmpTemplateInfo.getId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpTemplateInfo.getId());
          }
          if (_tmpTemplateInfo.getName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpTemplateInfo.getName());
          }
          if (_tmpTemplateInfo.getDesc() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpTemplateInfo.getDesc());
          }
          if (_tmpTemplateInfo.getThumbUrl() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpTemplateInfo.getThumbUrl());
          }
          // version and priority (slot 15) are primitive ints, so whenever template info is
          // present, slots 12 and 15 hold numbers. For example, a template info with every string
          // null and version 0 still stores 0 in slot 12. That is why readers rebuild a non-null
          // template info for every row saved with one.
          stmt.bindLong(12, (long) _tmpTemplateInfo.getVersion());
          if (_tmpTemplateInfo.getPackageUrl() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpTemplateInfo.getPackageUrl());
          }
          if (_tmpTemplateInfo.getBigThumbUrl() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpTemplateInfo.getBigThumbUrl());
          }
          stmt.bindLong(15, (long) _tmpTemplateInfo.getPriority());
          // vecSubcategory and musicIds (slot 23) both go through stringListToJson, and readers
          // decode both with parseStringList.
          final String _tmp_2 = __jsonConverter.stringListToJson(_tmpTemplateInfo.getVecSubcategory());
          if (_tmp_2 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_2);
          }
          if (_tmpTemplateInfo.getRelationMaterialId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpTemplateInfo.getRelationMaterialId());
          }
          // reserve is an Integer-keyed map stored as one JSON string. materialPackageUrls in slot
          // 19 is handled the same way with its own converter pair.
          final String _tmp_3 = __jsonConverter.intStringMapToJson(_tmpTemplateInfo.getReserve());
          if (_tmp_3 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_3);
          }
          final String _tmp_4 = __jsonConverter.materialPackageMapToJson(_tmpTemplateInfo.getMaterialPackageUrls());
          if (_tmp_4 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_4);
          }
          if (_tmpTemplateInfo.getAuthorID() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpTemplateInfo.getAuthorID());
          }
          if (_tmpTemplateInfo.getCardID() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpTemplateInfo.getCardID());
          }
          final String _tmp_5 = __jsonConverter.materialComposedInfoToJson(_tmpTemplateInfo.getComposedInfo());
          if (_tmp_5 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_5);
          }
          final String _tmp_6 = __jsonConverter.stringListToJson(_tmpTemplateInfo.getMusicIds());
          if (_tmp_6 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_6);
          }
        } else {
          // Absent template info leaves all sixteen of its columns NULL. That is exactly the
          // pattern the read-side check turns back into a null template info; binding any value
          // here would make readers build a non-null object instead.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    // The deletion adapter matches rows by the pair (categoryId, templateId). A card with the same
    // templateId under a different category is not touched.
    this.__deletionAdapterOfTemplateCardEntity = new EntityDeletionOrUpdateAdapter<TemplateCardEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `templateCard` WHERE `categoryId` = ? AND `templateId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateCardEntity value) {
        // Slots follow the WHERE clause order, category first and then template id, which is the
        // reverse of the insert column order. A null key binds NULL, and because a comparison with
        // NULL is never true in SQL, such an entity deletes nothing.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getTemplateId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateId());
        }
      }
    };
  }

  /**
   * Inserts or replaces every card in the list inside one transaction. Either all rows are written
   * or, if any insert throws, none are kept. An empty list opens and commits a transaction that
   * changes nothing.
   */
  @Override
  public void saveTemplateCards(List<TemplateCardEntity> cards) {
    // Room's check that this blocking call is not being made from inside a suspending
    // transaction's context. It throws instead of starting the transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Reuses one prepared statement, rebinding it for each card in list order. If two cards in
      // the same list collide on a key, the later one replaces the earlier one.
      __insertionAdapterOfTemplateCardEntity.insert(cards);
      // Marks the work for commit. If insert throws, this line is skipped and endTransaction rolls
      // back every row from this call.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure, so the transaction is always closed. It commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given card's row, matched on categoryId and templateId, inside one transaction.
   * Only those two fields of each entity are read, and cards with no matching row are skipped
   * without error.
   */
  @Override
  public void replaceTemplateCards(List<TemplateCardEntity> cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the DELETE once per entity and returns the total number
      // of rows removed, which this method discards.
      __deletionAdapterOfTemplateCardEntity.handleMultiple(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData over the cards whose templateId is in the given list. The SQL text and the
   * bound ids are fixed when this method runs. Changing the list afterwards does not alter the
   * query, while any write to templateCard makes it run again.
   */
  @Override
  public LiveData<List<TemplateCardEntity>> observeTemplateCardsByIds(List<String> templateIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM templateCard WHERE templateId IN (");
    final int _inputSize = templateIds.size();
    // Writes one placeholder per id, separated by commas. For three ids the SQL becomes SELECT *
    // FROM templateCard WHERE templateId IN (?,?,?). An empty list appends no placeholders and
    // binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The list is the only source of arguments, so the count equals the list size.
    final int _argCount = 0 + _inputSize;
    // Takes a pooled query object sized for _argCount bindings. It keeps its bindings until
    // finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order at 1-based indexes 1 to n. A null id binds NULL, which matches no
    // row because an IN test against NULL is never true. A duplicate id is bound twice, but each
    // matching row still appears only once.
    for (String _item : templateIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The tracker reruns the callable whenever a write invalidates templateCard, and the LiveData
    // then emits the new list. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"templateCard"}, false, new Callable<List<TemplateCardEntity>>() {
      @Override
      public List<TemplateCardEntity> call() throws Exception {
        // Each run opens a fresh cursor over the same bound statement. The finally block closes
        // the cursor but leaves the statement open for the next rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per run, not once per row. A missing column throws
          // before any row is read, so a renamed column fails here rather than producing wrong
          // fields.
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
          final int _cursorIndexOfAuditState = CursorUtil.getColumnIndexOrThrow(_cursor, "auditState");
          final int _cursorIndexOfAuditReason = CursorUtil.getColumnIndexOrThrow(_cursor, "auditReason");
          final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
          final int _cursorIndexOfShareInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareInfo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
          final int _cursorIndexOfBigThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bigThumbUrl");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfVecSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vecSubcategory");
          final int _cursorIndexOfRelationMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationMaterialId");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfMaterialPackageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "materialPackageUrls");
          final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfComposedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "composedInfo");
          final int _cursorIndexOfMusicIds = CursorUtil.getColumnIndexOrThrow(_cursor, "musicIds");
          // The cursor's row count presizes the list. When nothing matches, the result is an empty
          // list, never null.
          final List<TemplateCardEntity> _result = new ArrayList<TemplateCardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateCardEntity _item;
            final String _tmpTemplateId;
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final TemplateUserInfo _tmpAuthorInfo;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
            // authorInfo and shareInfo are decoded from their JSON text. What they become when the
            // column is NULL is decided by the converter's parse methods.
            _tmpAuthorInfo = __jsonConverter.parseTemplateUserInfo(_tmp);
            final int _tmpAuditState;
            _tmpAuditState = _cursor.getInt(_cursorIndexOfAuditState);
            final String _tmpAuditReason;
            _tmpAuditReason = _cursor.getString(_cursorIndexOfAuditReason);
            final int _tmpIsCollected;
            _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
            final ShareInfo _tmpShareInfo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfShareInfo);
            _tmpShareInfo = __jsonConverter.parseShareInfo(_tmp_1);
            // The embedded template info is null only when all of its columns are null.
            final TemplateMaterialInfo _tmpTemplateInfo;
            // For example, a row saved with null template info has slots 8 to 23 all NULL, so this
            // test fails and the template info stays null. A row saved with any template info
            // holds a number in version, so a full object is built even if all of its string
            // fields were null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfPackageUrl) && _cursor.isNull(_cursorIndexOfBigThumbUrl) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVecSubcategory) && _cursor.isNull(_cursorIndexOfRelationMaterialId) && _cursor.isNull(_cursorIndexOfReserve) && _cursor.isNull(_cursorIndexOfMaterialPackageUrls) && _cursor.isNull(_cursorIndexOfAuthorID) && _cursor.isNull(_cursorIndexOfCardID) && _cursor.isNull(_cursorIndexOfComposedInfo) && _cursor.isNull(_cursorIndexOfMusicIds))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              final String _tmpThumbUrl;
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
              final int _tmpVersion;
              // version and priority are read with getInt, undoing the int-to-long widening on
              // insert, so a value stored by this class comes back unchanged.
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final String _tmpPackageUrl;
              _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
              final String _tmpBigThumbUrl;
              _tmpBigThumbUrl = _cursor.getString(_cursorIndexOfBigThumbUrl);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final List<String> _tmpVecSubcategory;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfVecSubcategory);
              _tmpVecSubcategory = __jsonConverter.parseStringList(_tmp_2);
              final String _tmpRelationMaterialId;
              _tmpRelationMaterialId = _cursor.getString(_cursorIndexOfRelationMaterialId);
              final Map<Integer, String> _tmpReserve;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfReserve);
              _tmpReserve = __jsonConverter.parseIntStringMap(_tmp_3);
              final Map<Integer, MaterialPackage> _tmpMaterialPackageUrls;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfMaterialPackageUrls);
              _tmpMaterialPackageUrls = __jsonConverter.parseMaterialPackageMap(_tmp_4);
              final String _tmpAuthorID;
              _tmpAuthorID = _cursor.getString(_cursorIndexOfAuthorID);
              final String _tmpCardID;
              _tmpCardID = _cursor.getString(_cursorIndexOfCardID);
              final MaterialComposedInfo _tmpComposedInfo;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfComposedInfo);
              _tmpComposedInfo = __jsonConverter.parseMaterialComposedInfo(_tmp_5);
              final List<String> _tmpMusicIds;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfMusicIds);
              _tmpMusicIds = __jsonConverter.parseStringList(_tmp_6);
              // Arguments are passed in TemplateMaterialInfo's parameter order. For these sixteen
              // fields that order matches the column order used in bind.
              _tmpTemplateInfo = new TemplateMaterialInfo(_tmpId,_tmpName,_tmpDesc,_tmpThumbUrl,_tmpVersion,_tmpPackageUrl,_tmpBigThumbUrl,_tmpPriority,_tmpVecSubcategory,_tmpRelationMaterialId,_tmpReserve,_tmpMaterialPackageUrls,_tmpAuthorID,_tmpCardID,_tmpComposedInfo,_tmpMusicIds);
            } else {
              _tmpTemplateInfo = null;
            }
            // TemplateCardEntity takes template info fourth, between authorInfo and auditState,
            // although its columns come after shareInfo. Swapping same-typed arguments such as
            // auditState and isCollected, both ints, would still compile, so keep this order in
            // line with the constructor.
            _item = new TemplateCardEntity(_tmpTemplateId,_tmpCategoryId,_tmpAuthorInfo,_tmpTemplateInfo,_tmpAuditState,_tmpAuditReason,_tmpIsCollected,_tmpShareInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement must live as long as this callable, because every rerun reuses it. It
      // goes back to the pool only when the callable is collected and finalize runs.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData of one category's cards, highest priority first. Rows saved without template
   * info have a NULL priority column, and SQLite sorts NULL after every number in descending
   * order, so those rows come last.
   */
  @Override
  public LiveData<List<TemplateCardEntity>> observeTemplateCardsByCategory(String categoryId) {
    final String _sql = "SELECT * FROM templateCard WHERE categoryId = ? ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL. Because categoryId = NULL is never true, the LiveData then
    // always emits an empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Follows the same observation setup as observeTemplateCardsByIds. The category bound above
    // stays fixed for the whole life of the LiveData, and only writes to templateCard trigger a
    // rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"templateCard"}, false, new Callable<List<TemplateCardEntity>>() {
      @Override
      public List<TemplateCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
          final int _cursorIndexOfAuditState = CursorUtil.getColumnIndexOrThrow(_cursor, "auditState");
          final int _cursorIndexOfAuditReason = CursorUtil.getColumnIndexOrThrow(_cursor, "auditReason");
          final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
          final int _cursorIndexOfShareInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareInfo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
          final int _cursorIndexOfBigThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bigThumbUrl");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfVecSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vecSubcategory");
          final int _cursorIndexOfRelationMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationMaterialId");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfMaterialPackageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "materialPackageUrls");
          final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfComposedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "composedInfo");
          final int _cursorIndexOfMusicIds = CursorUtil.getColumnIndexOrThrow(_cursor, "musicIds");
          // Same presizing as in the other readers. An empty category yields an empty list on
          // every emission.
          final List<TemplateCardEntity> _result = new ArrayList<TemplateCardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateCardEntity _item;
            final String _tmpTemplateId;
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final TemplateUserInfo _tmpAuthorInfo;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
            _tmpAuthorInfo = __jsonConverter.parseTemplateUserInfo(_tmp);
            final int _tmpAuditState;
            _tmpAuditState = _cursor.getInt(_cursorIndexOfAuditState);
            final String _tmpAuditReason;
            _tmpAuditReason = _cursor.getString(_cursorIndexOfAuditReason);
            final int _tmpIsCollected;
            _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
            final ShareInfo _tmpShareInfo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfShareInfo);
            _tmpShareInfo = __jsonConverter.parseShareInfo(_tmp_1);
            // The embedded template info is null only when all of its columns are null.
            final TemplateMaterialInfo _tmpTemplateInfo;
            // This is the same all-NULL test used by the other three readers. If a column is added
            // to the template info, update all four copies, or one query will rebuild cards
            // differently from the rest.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfPackageUrl) && _cursor.isNull(_cursorIndexOfBigThumbUrl) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVecSubcategory) && _cursor.isNull(_cursorIndexOfRelationMaterialId) && _cursor.isNull(_cursorIndexOfReserve) && _cursor.isNull(_cursorIndexOfMaterialPackageUrls) && _cursor.isNull(_cursorIndexOfAuthorID) && _cursor.isNull(_cursorIndexOfCardID) && _cursor.isNull(_cursorIndexOfComposedInfo) && _cursor.isNull(_cursorIndexOfMusicIds))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              final String _tmpThumbUrl;
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final String _tmpPackageUrl;
              _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
              final String _tmpBigThumbUrl;
              _tmpBigThumbUrl = _cursor.getString(_cursorIndexOfBigThumbUrl);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final List<String> _tmpVecSubcategory;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfVecSubcategory);
              _tmpVecSubcategory = __jsonConverter.parseStringList(_tmp_2);
              final String _tmpRelationMaterialId;
              _tmpRelationMaterialId = _cursor.getString(_cursorIndexOfRelationMaterialId);
              final Map<Integer, String> _tmpReserve;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfReserve);
              _tmpReserve = __jsonConverter.parseIntStringMap(_tmp_3);
              final Map<Integer, MaterialPackage> _tmpMaterialPackageUrls;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfMaterialPackageUrls);
              _tmpMaterialPackageUrls = __jsonConverter.parseMaterialPackageMap(_tmp_4);
              final String _tmpAuthorID;
              _tmpAuthorID = _cursor.getString(_cursorIndexOfAuthorID);
              final String _tmpCardID;
              _tmpCardID = _cursor.getString(_cursorIndexOfCardID);
              final MaterialComposedInfo _tmpComposedInfo;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfComposedInfo);
              _tmpComposedInfo = __jsonConverter.parseMaterialComposedInfo(_tmp_5);
              final List<String> _tmpMusicIds;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfMusicIds);
              _tmpMusicIds = __jsonConverter.parseStringList(_tmp_6);
              _tmpTemplateInfo = new TemplateMaterialInfo(_tmpId,_tmpName,_tmpDesc,_tmpThumbUrl,_tmpVersion,_tmpPackageUrl,_tmpBigThumbUrl,_tmpPriority,_tmpVecSubcategory,_tmpRelationMaterialId,_tmpReserve,_tmpMaterialPackageUrls,_tmpAuthorID,_tmpCardID,_tmpComposedInfo,_tmpMusicIds);
            } else {
              _tmpTemplateInfo = null;
            }
            // Each row becomes a new entity. Nothing is cached between reruns, so observers
            // receive fresh objects after every table change.
            _item = new TemplateCardEntity(_tmpTemplateId,_tmpCategoryId,_tmpAuthorInfo,_tmpTemplateInfo,_tmpAuditState,_tmpAuditReason,_tmpIsCollected,_tmpShareInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only after the LiveData's callable is no longer referenced, for the
      // same reason as in observeTemplateCardsByIds.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The synchronous counterpart of observeTemplateCardsByCategory, with the same SQL and ordering.
   * It blocks the calling thread and returns one snapshot list that does not follow later changes.
   * A null categoryId yields an empty list.
   */
  @Override
  public List<TemplateCardEntity> listTemplateCards(String categoryId) {
    final String _sql = "SELECT * FROM templateCard WHERE categoryId = ? ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Runs after binding but before touching the database, so a forbidden calling context fails
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query immediately on the caller's thread, with no invalidation tracking.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
      final int _cursorIndexOfAuditState = CursorUtil.getColumnIndexOrThrow(_cursor, "auditState");
      final int _cursorIndexOfAuditReason = CursorUtil.getColumnIndexOrThrow(_cursor, "auditReason");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
      final int _cursorIndexOfShareInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareInfo");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
      final int _cursorIndexOfBigThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bigThumbUrl");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVecSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vecSubcategory");
      final int _cursorIndexOfRelationMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationMaterialId");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfMaterialPackageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "materialPackageUrls");
      final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
      final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
      final int _cursorIndexOfComposedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "composedInfo");
      final int _cursorIndexOfMusicIds = CursorUtil.getColumnIndexOrThrow(_cursor, "musicIds");
      // Presized from the row count. The list is returned directly to the caller, not through
      // LiveData.
      final List<TemplateCardEntity> _result = new ArrayList<TemplateCardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateCardEntity _item;
        final String _tmpTemplateId;
        _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final TemplateUserInfo _tmpAuthorInfo;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
        _tmpAuthorInfo = __jsonConverter.parseTemplateUserInfo(_tmp);
        final int _tmpAuditState;
        _tmpAuditState = _cursor.getInt(_cursorIndexOfAuditState);
        final String _tmpAuditReason;
        _tmpAuditReason = _cursor.getString(_cursorIndexOfAuditReason);
        final int _tmpIsCollected;
        _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
        final ShareInfo _tmpShareInfo;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfShareInfo);
        _tmpShareInfo = __jsonConverter.parseShareInfo(_tmp_1);
        // The embedded template info is null only when all of its columns are null.
        final TemplateMaterialInfo _tmpTemplateInfo;
        // Same all-NULL rule as the LiveData readers; keep it identical to the other copies.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfPackageUrl) && _cursor.isNull(_cursorIndexOfBigThumbUrl) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVecSubcategory) && _cursor.isNull(_cursorIndexOfRelationMaterialId) && _cursor.isNull(_cursorIndexOfReserve) && _cursor.isNull(_cursorIndexOfMaterialPackageUrls) && _cursor.isNull(_cursorIndexOfAuthorID) && _cursor.isNull(_cursorIndexOfCardID) && _cursor.isNull(_cursorIndexOfComposedInfo) && _cursor.isNull(_cursorIndexOfMusicIds))) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpDesc;
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          final String _tmpThumbUrl;
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
          final int _tmpVersion;
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
          final String _tmpPackageUrl;
          _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
          final String _tmpBigThumbUrl;
          _tmpBigThumbUrl = _cursor.getString(_cursorIndexOfBigThumbUrl);
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          final List<String> _tmpVecSubcategory;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfVecSubcategory);
          _tmpVecSubcategory = __jsonConverter.parseStringList(_tmp_2);
          final String _tmpRelationMaterialId;
          _tmpRelationMaterialId = _cursor.getString(_cursorIndexOfRelationMaterialId);
          final Map<Integer, String> _tmpReserve;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfReserve);
          _tmpReserve = __jsonConverter.parseIntStringMap(_tmp_3);
          final Map<Integer, MaterialPackage> _tmpMaterialPackageUrls;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfMaterialPackageUrls);
          _tmpMaterialPackageUrls = __jsonConverter.parseMaterialPackageMap(_tmp_4);
          final String _tmpAuthorID;
          _tmpAuthorID = _cursor.getString(_cursorIndexOfAuthorID);
          final String _tmpCardID;
          _tmpCardID = _cursor.getString(_cursorIndexOfCardID);
          final MaterialComposedInfo _tmpComposedInfo;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfComposedInfo);
          _tmpComposedInfo = __jsonConverter.parseMaterialComposedInfo(_tmp_5);
          final List<String> _tmpMusicIds;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfMusicIds);
          _tmpMusicIds = __jsonConverter.parseStringList(_tmp_6);
          _tmpTemplateInfo = new TemplateMaterialInfo(_tmpId,_tmpName,_tmpDesc,_tmpThumbUrl,_tmpVersion,_tmpPackageUrl,_tmpBigThumbUrl,_tmpPriority,_tmpVecSubcategory,_tmpRelationMaterialId,_tmpReserve,_tmpMaterialPackageUrls,_tmpAuthorID,_tmpCardID,_tmpComposedInfo,_tmpMusicIds);
        } else {
          _tmpTemplateInfo = null;
        }
        // Built with the same argument order as the other readers, so a card read here equals one
        // read through observeTemplateCardsByCategory for the same row.
        _item = new TemplateCardEntity(_tmpTemplateId,_tmpCategoryId,_tmpAuthorInfo,_tmpTemplateInfo,_tmpAuditState,_tmpAuditReason,_tmpIsCollected,_tmpShareInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the LiveData readers, this method owns its statement for a single run. It closes
      // the cursor and releases the statement together, including when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData of cards whose authorID column equals authorId. authorID is one of the nested
   * template info columns, so rows stored without template info never match, and a null authorId
   * matches nothing. The SQL has no ORDER BY, so list order is whatever SQLite returns.
   */
  @Override
  public LiveData<List<TemplateCardEntity>> observeTemplateCards(String authorId) {
    final String _sql = "SELECT * FROM templateCard WHERE authorID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (authorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, authorId);
    }
    // The bound authorId stays fixed for the life of this LiveData, and the list is re-queried
    // after every write to templateCard.
    return __db.getInvalidationTracker().createLiveData(new String[]{"templateCard"}, false, new Callable<List<TemplateCardEntity>>() {
      @Override
      public List<TemplateCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
          final int _cursorIndexOfAuditState = CursorUtil.getColumnIndexOrThrow(_cursor, "auditState");
          final int _cursorIndexOfAuditReason = CursorUtil.getColumnIndexOrThrow(_cursor, "auditReason");
          final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
          final int _cursorIndexOfShareInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareInfo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
          final int _cursorIndexOfBigThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bigThumbUrl");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfVecSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vecSubcategory");
          final int _cursorIndexOfRelationMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationMaterialId");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfMaterialPackageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "materialPackageUrls");
          final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfComposedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "composedInfo");
          final int _cursorIndexOfMusicIds = CursorUtil.getColumnIndexOrThrow(_cursor, "musicIds");
          // Presized from the cursor. The result is empty rather than null when the author has no
          // stored cards.
          final List<TemplateCardEntity> _result = new ArrayList<TemplateCardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateCardEntity _item;
            final String _tmpTemplateId;
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final TemplateUserInfo _tmpAuthorInfo;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
            _tmpAuthorInfo = __jsonConverter.parseTemplateUserInfo(_tmp);
            final int _tmpAuditState;
            _tmpAuditState = _cursor.getInt(_cursorIndexOfAuditState);
            final String _tmpAuditReason;
            _tmpAuditReason = _cursor.getString(_cursorIndexOfAuditReason);
            final int _tmpIsCollected;
            _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
            final ShareInfo _tmpShareInfo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfShareInfo);
            _tmpShareInfo = __jsonConverter.parseShareInfo(_tmp_1);
            // The embedded template info is null only when all of its columns are null.
            final TemplateMaterialInfo _tmpTemplateInfo;
            // Rows returned here always have a non-NULL authorID, so this test is always false for
            // them and every returned card carries a non-null template info.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfPackageUrl) && _cursor.isNull(_cursorIndexOfBigThumbUrl) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVecSubcategory) && _cursor.isNull(_cursorIndexOfRelationMaterialId) && _cursor.isNull(_cursorIndexOfReserve) && _cursor.isNull(_cursorIndexOfMaterialPackageUrls) && _cursor.isNull(_cursorIndexOfAuthorID) && _cursor.isNull(_cursorIndexOfCardID) && _cursor.isNull(_cursorIndexOfComposedInfo) && _cursor.isNull(_cursorIndexOfMusicIds))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              final String _tmpThumbUrl;
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final String _tmpPackageUrl;
              _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
              final String _tmpBigThumbUrl;
              _tmpBigThumbUrl = _cursor.getString(_cursorIndexOfBigThumbUrl);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final List<String> _tmpVecSubcategory;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfVecSubcategory);
              _tmpVecSubcategory = __jsonConverter.parseStringList(_tmp_2);
              final String _tmpRelationMaterialId;
              _tmpRelationMaterialId = _cursor.getString(_cursorIndexOfRelationMaterialId);
              final Map<Integer, String> _tmpReserve;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfReserve);
              _tmpReserve = __jsonConverter.parseIntStringMap(_tmp_3);
              final Map<Integer, MaterialPackage> _tmpMaterialPackageUrls;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfMaterialPackageUrls);
              _tmpMaterialPackageUrls = __jsonConverter.parseMaterialPackageMap(_tmp_4);
              final String _tmpAuthorID;
              _tmpAuthorID = _cursor.getString(_cursorIndexOfAuthorID);
              final String _tmpCardID;
              _tmpCardID = _cursor.getString(_cursorIndexOfCardID);
              final MaterialComposedInfo _tmpComposedInfo;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfComposedInfo);
              _tmpComposedInfo = __jsonConverter.parseMaterialComposedInfo(_tmp_5);
              final List<String> _tmpMusicIds;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfMusicIds);
              _tmpMusicIds = __jsonConverter.parseStringList(_tmp_6);
              _tmpTemplateInfo = new TemplateMaterialInfo(_tmpId,_tmpName,_tmpDesc,_tmpThumbUrl,_tmpVersion,_tmpPackageUrl,_tmpBigThumbUrl,_tmpPriority,_tmpVecSubcategory,_tmpRelationMaterialId,_tmpReserve,_tmpMaterialPackageUrls,_tmpAuthorID,_tmpCardID,_tmpComposedInfo,_tmpMusicIds);
            } else {
              _tmpTemplateInfo = null;
            }
            // The same entity construction as in the other readers; the authorID filter does not
            // change the mapping.
            _item = new TemplateCardEntity(_tmpTemplateId,_tmpCategoryId,_tmpAuthorInfo,_tmpTemplateInfo,_tmpAuditState,_tmpAuditReason,_tmpIsCollected,_tmpShareInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to the pool once the callable is collected; until then every rerun
      // rebinds nothing and reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData of every row whose isCollected column equals 1, across all categories and
   * authors. Rows holding any other value, such as 0 or 2, are left out, and the SQL has no ORDER
   * BY.
   */
  @Override
  public LiveData<List<TemplateCardEntity>> observeAllTemplateCards() {
    final String _sql = "SELECT * FROM templateCard WHERE isCollected = 1";
    // The SQL has no placeholders, so the statement is acquired with zero bindings and nothing is
    // bound before observing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns after any write to templateCard, including writes that do not change any row's
    // isCollected value; observers then receive an equal but newly built list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"templateCard"}, false, new Callable<List<TemplateCardEntity>>() {
      @Override
      public List<TemplateCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
          final int _cursorIndexOfAuditState = CursorUtil.getColumnIndexOrThrow(_cursor, "auditState");
          final int _cursorIndexOfAuditReason = CursorUtil.getColumnIndexOrThrow(_cursor, "auditReason");
          final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
          final int _cursorIndexOfShareInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareInfo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
          final int _cursorIndexOfBigThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bigThumbUrl");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfVecSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vecSubcategory");
          final int _cursorIndexOfRelationMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationMaterialId");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfMaterialPackageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "materialPackageUrls");
          final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfComposedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "composedInfo");
          final int _cursorIndexOfMusicIds = CursorUtil.getColumnIndexOrThrow(_cursor, "musicIds");
          // The cursor count presizes the list; it is empty when no row has isCollected equal to
          // 1.
          final List<TemplateCardEntity> _result = new ArrayList<TemplateCardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateCardEntity _item;
            final String _tmpTemplateId;
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final TemplateUserInfo _tmpAuthorInfo;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
            _tmpAuthorInfo = __jsonConverter.parseTemplateUserInfo(_tmp);
            final int _tmpAuditState;
            _tmpAuditState = _cursor.getInt(_cursorIndexOfAuditState);
            final String _tmpAuditReason;
            _tmpAuditReason = _cursor.getString(_cursorIndexOfAuditReason);
            final int _tmpIsCollected;
            _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
            final ShareInfo _tmpShareInfo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfShareInfo);
            _tmpShareInfo = __jsonConverter.parseShareInfo(_tmp_1);
            // The embedded template info is null only when all of its columns are null.
            final TemplateMaterialInfo _tmpTemplateInfo;
            // Same all-NULL rule as the other readers; collected cards saved without template info
            // come back with it null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfPackageUrl) && _cursor.isNull(_cursorIndexOfBigThumbUrl) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVecSubcategory) && _cursor.isNull(_cursorIndexOfRelationMaterialId) && _cursor.isNull(_cursorIndexOfReserve) && _cursor.isNull(_cursorIndexOfMaterialPackageUrls) && _cursor.isNull(_cursorIndexOfAuthorID) && _cursor.isNull(_cursorIndexOfCardID) && _cursor.isNull(_cursorIndexOfComposedInfo) && _cursor.isNull(_cursorIndexOfMusicIds))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              final String _tmpThumbUrl;
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final String _tmpPackageUrl;
              _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
              final String _tmpBigThumbUrl;
              _tmpBigThumbUrl = _cursor.getString(_cursorIndexOfBigThumbUrl);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final List<String> _tmpVecSubcategory;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfVecSubcategory);
              _tmpVecSubcategory = __jsonConverter.parseStringList(_tmp_2);
              final String _tmpRelationMaterialId;
              _tmpRelationMaterialId = _cursor.getString(_cursorIndexOfRelationMaterialId);
              final Map<Integer, String> _tmpReserve;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfReserve);
              _tmpReserve = __jsonConverter.parseIntStringMap(_tmp_3);
              final Map<Integer, MaterialPackage> _tmpMaterialPackageUrls;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfMaterialPackageUrls);
              _tmpMaterialPackageUrls = __jsonConverter.parseMaterialPackageMap(_tmp_4);
              final String _tmpAuthorID;
              _tmpAuthorID = _cursor.getString(_cursorIndexOfAuthorID);
              final String _tmpCardID;
              _tmpCardID = _cursor.getString(_cursorIndexOfCardID);
              final MaterialComposedInfo _tmpComposedInfo;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfComposedInfo);
              _tmpComposedInfo = __jsonConverter.parseMaterialComposedInfo(_tmp_5);
              final List<String> _tmpMusicIds;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfMusicIds);
              _tmpMusicIds = __jsonConverter.parseStringList(_tmp_6);
              _tmpTemplateInfo = new TemplateMaterialInfo(_tmpId,_tmpName,_tmpDesc,_tmpThumbUrl,_tmpVersion,_tmpPackageUrl,_tmpBigThumbUrl,_tmpPriority,_tmpVecSubcategory,_tmpRelationMaterialId,_tmpReserve,_tmpMaterialPackageUrls,_tmpAuthorID,_tmpCardID,_tmpComposedInfo,_tmpMusicIds);
            } else {
              _tmpTemplateInfo = null;
            }
            // isCollected is passed through as the stored int, so every entity in this result
            // carries the value 1 in that field.
            _item = new TemplateCardEntity(_tmpTemplateId,_tmpCategoryId,_tmpAuthorInfo,_tmpTemplateInfo,_tmpAuditState,_tmpAuditReason,_tmpIsCollected,_tmpShareInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the zero-argument statement once the callable is collected, matching the lifetime
      // rule of the other LiveData readers.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
