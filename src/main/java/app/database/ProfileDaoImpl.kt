/*
 * Saves, looks up, lists and deletes rows of the profiles table through Room. Each public method
 * wraps one private worker in an RxJava Maybe, runs it on the io scheduler and blocks the calling
 * thread with blockingGet, so callers receive plain values, with null wherever the Maybe completes
 * empty. Insert and delete go through adapters compiled once in init, each call inside its own
 * transaction. The two reads acquire a pooled query per call and map cursor rows to ProfilesEntity
 * by column name, filling the fields in the same order in both.
 */
package app.database

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
internal class ProfileDaoImpl(
    __db: RoomDatabase,
) : ProfileDao {
    /**
     * Shared by both adapters and every worker Callable; all transactions and queries run against
     * it.
     */
    private val __db: RoomDatabase

    /**
     * Compiled once and reused by each insertProfile call.
     */
    private val __insertionAdapterOfProfilesEntity: EntityInsertionAdapter<ProfilesEntity>

    /**
     * Binds only id, so the other fields of the entity passed to deleteProfile play no part in
     * choosing the row.
     */
    private val __deletionAdapterOfProfilesEntity: EntityDeletionOrUpdateAdapter<ProfilesEntity>

    init {
        this.__db = __db
        // Its bind below fills all 16 placeholders from one ProfilesEntity per call.
        this.__insertionAdapterOfProfilesEntity = object : EntityInsertionAdapter<ProfilesEntity>(__db) {
                override fun createQuery(): String {
                    // With OR REPLACE, a new row that clashes with an existing one on a unique or
                    // primary key makes SQLite delete the old row and write this one, so saving a
                    // profile again overwrites all 16 columns instead of failing.
                    return "INSERT OR REPLACE INTO `profiles` (`id`,`platform_uid`,`platform_token`,`platform_ad_uuid`,`email_hash`,`tver_id_hash`,`member_ad_uuid`,`member_sid`,`profile_name`,`profile_gender`,`profile_birthday`,`profile_zip_code`,`profile_pref_code`,`profile_type`,`profile_image_no`,`created_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                }

                // Positions 1 to 16 follow the column list of createQuery exactly, so a column
                // added or moved there must be bound at the matching position here.
                override fun bind(statement: SupportSQLiteStatement, value: ProfilesEntity) {
                    // Each nullable field is bound as SQL NULL when absent, because bindString and
                    // bindLong accept only non-null values.
                    if (value.id == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindString(1, value.id)
                    }
                    // Every String field follows the same pattern, bound with bindString when
                    // present.
                    if (value.platformUid == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindString(2, value.platformUid)
                    }
                    if (value.platformToken == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindString(3, value.platformToken)
                    }
                    if (value.platformAdUUID == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindString(4, value.platformAdUUID)
                    }
                    if (value.emailHash == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindString(5, value.emailHash)
                    }
                    if (value.tverIdHash == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindString(6, value.tverIdHash)
                    }
                    if (value.memberAdUUID == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindString(7, value.memberAdUUID)
                    }
                    if (value.memberSid == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindString(8, value.memberSid)
                    }
                    if (value.profileName == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindString(9, value.profileName)
                    }
                    if (value.profileGender == null) {
                        statement.bindNull(10)
                    } else {
                        // The statement has no int binder, so Int fields are widened with toLong;
                        // a gender of 2 is stored as the integer 2.
                        statement.bindLong(10, value.profileGender.toLong())
                    }
                    if (value.profileBirthday == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindString(11, value.profileBirthday)
                    }
                    if (value.profileZipCode == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindString(12, value.profileZipCode)
                    }
                    if (value.profilePrefCode == null) {
                        statement.bindNull(13)
                    } else {
                        // profile_pref_code, profile_type and profile_image_no are widened the
                        // same way.
                        statement.bindLong(13, value.profilePrefCode.toLong())
                    }
                    if (value.profileType == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindLong(14, value.profileType.toLong())
                    }
                    if (value.profileImageNo == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindLong(15, value.profileImageNo.toLong())
                    }
                    if (value.createdTime == null) {
                        statement.bindNull(16)
                    } else {
                        // createdTime is already a Long and is bound unchanged; _getAllProfiles
                        // orders by this column.
                        statement.bindLong(16, value.createdTime)
                    }
                }
            }
        // handle runs this statement once per entity and reports the rows it removed.
        this.__deletionAdapterOfProfilesEntity = object : EntityDeletionOrUpdateAdapter<ProfilesEntity>(__db) {
                override fun createQuery(): String {
                    // Only id selects the row; a null id compares as unknown in SQL, so WHERE id =
                    // NULL removes nothing.
                    return "DELETE FROM `profiles` WHERE `id` = ?"
                }

                override fun bind(statement: SupportSQLiteStatement, value: ProfilesEntity) {
                    if (value.id == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindString(1, value.id)
                    }
                }
            }
    }

    /**
     * Returns the SQLite rowid the insert produced, not the profile's string id; a database
     * exception in the worker is rethrown here by blockingGet.
     */
    override fun insertProfile(entity: ProfilesEntity): Long? {
        val _flowable: Maybe<Long> = _insertProfile(entity)
        return _flowable.subscribeOn(Schedulers.io()).blockingGet()
    }

    /**
     * Null when no row has this id, since the worker's null result completes the Maybe empty.
     */
    override fun getProfile(id: String): ProfilesEntity? {
        // The lookup runs on an io thread while this thread waits for its result.
        val _flowable: Maybe<ProfilesEntity> = _getProfile(id)
        return _flowable.subscribeOn(Schedulers.io()).blockingGet()
    }

    /**
     * An empty table gives an empty list, not null, because the worker returns a list whenever it
     * does not throw.
     */
    override fun getAllProfiles(): List<ProfilesEntity>? {
        val _flowable: Maybe<List<ProfilesEntity>> = _getAllProfiles()
        return _flowable.subscribeOn(Schedulers.io()).blockingGet()
    }

    /**
     * Returns the number of rows removed, 0 when no row has the entity's id.
     */
    override fun deleteProfile(entity: ProfilesEntity): Int? {
        val _flowable: Maybe<Int> = _deleteProfile(entity)
        return _flowable.subscribeOn(Schedulers.io()).blockingGet()
    }

    /**
     * Nothing runs until subscription; insertProfile subscribes on the io scheduler and waits for
     * the id.
     */
    private fun _insertProfile(profile: ProfilesEntity): Maybe<Long> {
        return Maybe.fromCallable(object : Callable<Long> {
            public override fun call(): Long {
                // The transaction surrounds the single insert so that a failure inside
                // insertAndReturnId is rolled back before the exception leaves call().
                __db.beginTransaction()
                try {
                    // With OR REPLACE a replaced profile is written as a new row, so the rowid
                    // returned can differ from the one it had before.
                    val _result: Long = __insertionAdapterOfProfilesEntity.insertAndReturnId(profile)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    // Ends the transaction in every case, committing only when
                    // setTransactionSuccessful ran.
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Prepares a one-row lookup by id; the worker returns null when nothing matches.
     */
    private fun _getProfile(id: String): Maybe<ProfilesEntity> {
        // LIMIT 1 stops at the first match, so at most one profile comes back.
        val _sql: String = "SELECT * FROM profiles WHERE id = ? LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // SQLite bind positions start at 1.
        var _argIndex: Int = 1
        if (id == null) {
            _statement.bindNull(_argIndex)
        } else {
            // The argument is bound now, when the Maybe is built; the Callable later only runs the
            // prepared query.
            _statement.bindString(_argIndex, id)
        }
        return Maybe.fromCallable(object : Callable<ProfilesEntity> {
            override fun call(): ProfilesEntity? {
                // Runs on whatever thread subscribes, here the io scheduler chosen in getProfile.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // All 16 indexes are found by name before reading, so column order in SELECT *
                    // does not matter and a missing column throws even when no row matches.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfPlatformUid: Int = getColumnIndexOrThrow(_cursor,
                        "platform_uid")
                    val _cursorIndexOfPlatformToken: Int = getColumnIndexOrThrow(_cursor,
                        "platform_token")
                    val _cursorIndexOfPlatformAdUUID: Int = getColumnIndexOrThrow(_cursor,
                        "platform_ad_uuid")
                    val _cursorIndexOfEmailHash: Int = getColumnIndexOrThrow(_cursor,
                        "email_hash")
                    val _cursorIndexOfTverIdHash: Int = getColumnIndexOrThrow(_cursor,
                        "tver_id_hash")
                    val _cursorIndexOfMemberAdUUID: Int = getColumnIndexOrThrow(_cursor,
                        "member_ad_uuid")
                    val _cursorIndexOfMemberSid: Int = getColumnIndexOrThrow(_cursor,
                        "member_sid")
                    val _cursorIndexOfProfileName: Int = getColumnIndexOrThrow(_cursor,
                        "profile_name")
                    val _cursorIndexOfProfileGender: Int = getColumnIndexOrThrow(_cursor,
                        "profile_gender")
                    val _cursorIndexOfProfileBirthday: Int = getColumnIndexOrThrow(_cursor,
                        "profile_birthday")
                    val _cursorIndexOfProfileZipCode: Int = getColumnIndexOrThrow(_cursor,
                        "profile_zip_code")
                    val _cursorIndexOfProfilePrefCode: Int = getColumnIndexOrThrow(_cursor,
                        "profile_pref_code")
                    val _cursorIndexOfProfileType: Int = getColumnIndexOrThrow(_cursor,
                        "profile_type")
                    val _cursorIndexOfProfileImageNo: Int = getColumnIndexOrThrow(_cursor,
                        "profile_image_no")
                    val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor,
                        "created_time")
                    // Only the first row is read; with no match moveToFirst is false and the
                    // result stays null.
                    val _result: ProfilesEntity?
                    if (_cursor.moveToFirst()) {
                        // Each column is tested with isNull first so that SQL NULL becomes a
                        // Kotlin null in the entity.
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpPlatformUid: String?
                        if (_cursor.isNull(_cursorIndexOfPlatformUid)) {
                            _tmpPlatformUid = null
                        } else {
                            _tmpPlatformUid = _cursor.getString(_cursorIndexOfPlatformUid)
                        }
                        val _tmpPlatformToken: String?
                        if (_cursor.isNull(_cursorIndexOfPlatformToken)) {
                            _tmpPlatformToken = null
                        } else {
                            _tmpPlatformToken = _cursor.getString(_cursorIndexOfPlatformToken)
                        }
                        val _tmpPlatformAdUUID: String?
                        if (_cursor.isNull(_cursorIndexOfPlatformAdUUID)) {
                            _tmpPlatformAdUUID = null
                        } else {
                            _tmpPlatformAdUUID = _cursor.getString(_cursorIndexOfPlatformAdUUID)
                        }
                        val _tmpEmailHash: String?
                        if (_cursor.isNull(_cursorIndexOfEmailHash)) {
                            _tmpEmailHash = null
                        } else {
                            _tmpEmailHash = _cursor.getString(_cursorIndexOfEmailHash)
                        }
                        val _tmpTverIdHash: String?
                        if (_cursor.isNull(_cursorIndexOfTverIdHash)) {
                            _tmpTverIdHash = null
                        } else {
                            _tmpTverIdHash = _cursor.getString(_cursorIndexOfTverIdHash)
                        }
                        val _tmpMemberAdUUID: String?
                        if (_cursor.isNull(_cursorIndexOfMemberAdUUID)) {
                            _tmpMemberAdUUID = null
                        } else {
                            _tmpMemberAdUUID = _cursor.getString(_cursorIndexOfMemberAdUUID)
                        }
                        val _tmpMemberSid: String?
                        if (_cursor.isNull(_cursorIndexOfMemberSid)) {
                            _tmpMemberSid = null
                        } else {
                            _tmpMemberSid = _cursor.getString(_cursorIndexOfMemberSid)
                        }
                        val _tmpProfileName: String?
                        if (_cursor.isNull(_cursorIndexOfProfileName)) {
                            _tmpProfileName = null
                        } else {
                            _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName)
                        }
                        // getInt cannot express NULL, so this check is what keeps an unset gender
                        // null instead of a number.
                        val _tmpProfileGender: Int?
                        if (_cursor.isNull(_cursorIndexOfProfileGender)) {
                            _tmpProfileGender = null
                        } else {
                            _tmpProfileGender = _cursor.getInt(_cursorIndexOfProfileGender)
                        }
                        val _tmpProfileBirthday: String?
                        if (_cursor.isNull(_cursorIndexOfProfileBirthday)) {
                            _tmpProfileBirthday = null
                        } else {
                            _tmpProfileBirthday = _cursor.getString(_cursorIndexOfProfileBirthday)
                        }
                        val _tmpProfileZipCode: String?
                        if (_cursor.isNull(_cursorIndexOfProfileZipCode)) {
                            _tmpProfileZipCode = null
                        } else {
                            _tmpProfileZipCode = _cursor.getString(_cursorIndexOfProfileZipCode)
                        }
                        // profile_pref_code, profile_type and profile_image_no follow the same
                        // isNull-then-getInt pattern as gender.
                        val _tmpProfilePrefCode: Int?
                        if (_cursor.isNull(_cursorIndexOfProfilePrefCode)) {
                            _tmpProfilePrefCode = null
                        } else {
                            _tmpProfilePrefCode = _cursor.getInt(_cursorIndexOfProfilePrefCode)
                        }
                        val _tmpProfileType: Int?
                        if (_cursor.isNull(_cursorIndexOfProfileType)) {
                            _tmpProfileType = null
                        } else {
                            _tmpProfileType = _cursor.getInt(_cursorIndexOfProfileType)
                        }
                        val _tmpProfileImageNo: Int?
                        if (_cursor.isNull(_cursorIndexOfProfileImageNo)) {
                            _tmpProfileImageNo = null
                        } else {
                            _tmpProfileImageNo = _cursor.getInt(_cursorIndexOfProfileImageNo)
                        }
                        // Read as Long to match the 64-bit value the insert binds for
                        // created_time.
                        val _tmpCreatedTime: Long?
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _tmpCreatedTime = null
                        } else {
                            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
                        }
                        // Arguments follow the entity's field order; _tmpId!! throws
                        // NullPointerException for a stored NULL id, which passes through finally
                        // and reaches the caller from blockingGet.
                        _result = ProfilesEntity(_tmpId!!,_tmpPlatformUid,_tmpPlatformToken,_tmpPlatformAdUUID,_tmpEmailHash,_tmpTverIdHash,_tmpMemberAdUUID,_tmpMemberSid,_tmpProfileName,_tmpProfileGender,_tmpProfileBirthday,_tmpProfileZipCode,_tmpProfilePrefCode,_tmpProfileType,_tmpProfileImageNo,_tmpCreatedTime)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closed on both the success and the exception path.
                    _cursor.close()
                }
            }

            protected fun finalize() {
                // Hands the acquired query back to Room's pool once this Callable is garbage
                // collected.
                _statement.release()
            }
        })
    }

    /**
     * Lists every profile; unlike _getProfile, the worker returns an empty list, never null, when
     * the table is empty.
     */
    private fun _getAllProfiles(): Maybe<List<ProfilesEntity>> {
        // Ascending by created_time; SQLite sorts NULL before any number, so profiles without a
        // time come first, and rows with equal times have no guaranteed order.
        val _sql: String = "SELECT * FROM profiles ORDER BY created_time"
        // No placeholders, so nothing is bound before the query runs.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return Maybe.fromCallable(object : Callable<List<ProfilesEntity>> {
            override fun call(): List<ProfilesEntity> {
                // Runs on the io scheduler that getAllProfiles subscribes on.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Indexes are resolved once per query, not per row, and reused for every row
                    // in the loop.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfPlatformUid: Int = getColumnIndexOrThrow(_cursor,
                        "platform_uid")
                    val _cursorIndexOfPlatformToken: Int = getColumnIndexOrThrow(_cursor,
                        "platform_token")
                    val _cursorIndexOfPlatformAdUUID: Int = getColumnIndexOrThrow(_cursor,
                        "platform_ad_uuid")
                    val _cursorIndexOfEmailHash: Int = getColumnIndexOrThrow(_cursor,
                        "email_hash")
                    val _cursorIndexOfTverIdHash: Int = getColumnIndexOrThrow(_cursor,
                        "tver_id_hash")
                    val _cursorIndexOfMemberAdUUID: Int = getColumnIndexOrThrow(_cursor,
                        "member_ad_uuid")
                    val _cursorIndexOfMemberSid: Int = getColumnIndexOrThrow(_cursor,
                        "member_sid")
                    val _cursorIndexOfProfileName: Int = getColumnIndexOrThrow(_cursor,
                        "profile_name")
                    val _cursorIndexOfProfileGender: Int = getColumnIndexOrThrow(_cursor,
                        "profile_gender")
                    val _cursorIndexOfProfileBirthday: Int = getColumnIndexOrThrow(_cursor,
                        "profile_birthday")
                    val _cursorIndexOfProfileZipCode: Int = getColumnIndexOrThrow(_cursor,
                        "profile_zip_code")
                    val _cursorIndexOfProfilePrefCode: Int = getColumnIndexOrThrow(_cursor,
                        "profile_pref_code")
                    val _cursorIndexOfProfileType: Int = getColumnIndexOrThrow(_cursor,
                        "profile_type")
                    val _cursorIndexOfProfileImageNo: Int = getColumnIndexOrThrow(_cursor,
                        "profile_image_no")
                    val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor,
                        "created_time")
                    // Presized to the row count; e.g. 3 stored profiles give capacity 3 and, after
                    // the loop, 3 items.
                    val _result: MutableList<ProfilesEntity> = ArrayList<ProfilesEntity>(_cursor.getCount())
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and returns false after the last; an empty result skips the loop.
                    while (_cursor.moveToNext()) {
                        val _item: ProfilesEntity
                        // Rows are mapped with fresh locals each pass, column for column as in
                        // _getProfile.
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpPlatformUid: String?
                        if (_cursor.isNull(_cursorIndexOfPlatformUid)) {
                            _tmpPlatformUid = null
                        } else {
                            _tmpPlatformUid = _cursor.getString(_cursorIndexOfPlatformUid)
                        }
                        val _tmpPlatformToken: String?
                        if (_cursor.isNull(_cursorIndexOfPlatformToken)) {
                            _tmpPlatformToken = null
                        } else {
                            _tmpPlatformToken = _cursor.getString(_cursorIndexOfPlatformToken)
                        }
                        val _tmpPlatformAdUUID: String?
                        if (_cursor.isNull(_cursorIndexOfPlatformAdUUID)) {
                            _tmpPlatformAdUUID = null
                        } else {
                            _tmpPlatformAdUUID = _cursor.getString(_cursorIndexOfPlatformAdUUID)
                        }
                        val _tmpEmailHash: String?
                        if (_cursor.isNull(_cursorIndexOfEmailHash)) {
                            _tmpEmailHash = null
                        } else {
                            _tmpEmailHash = _cursor.getString(_cursorIndexOfEmailHash)
                        }
                        val _tmpTverIdHash: String?
                        if (_cursor.isNull(_cursorIndexOfTverIdHash)) {
                            _tmpTverIdHash = null
                        } else {
                            _tmpTverIdHash = _cursor.getString(_cursorIndexOfTverIdHash)
                        }
                        val _tmpMemberAdUUID: String?
                        if (_cursor.isNull(_cursorIndexOfMemberAdUUID)) {
                            _tmpMemberAdUUID = null
                        } else {
                            _tmpMemberAdUUID = _cursor.getString(_cursorIndexOfMemberAdUUID)
                        }
                        val _tmpMemberSid: String?
                        if (_cursor.isNull(_cursorIndexOfMemberSid)) {
                            _tmpMemberSid = null
                        } else {
                            _tmpMemberSid = _cursor.getString(_cursorIndexOfMemberSid)
                        }
                        val _tmpProfileName: String?
                        if (_cursor.isNull(_cursorIndexOfProfileName)) {
                            _tmpProfileName = null
                        } else {
                            _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName)
                        }
                        // The four Int columns are read with getInt after an isNull test,
                        // mirroring how the insert widened them to Long.
                        val _tmpProfileGender: Int?
                        if (_cursor.isNull(_cursorIndexOfProfileGender)) {
                            _tmpProfileGender = null
                        } else {
                            _tmpProfileGender = _cursor.getInt(_cursorIndexOfProfileGender)
                        }
                        val _tmpProfileBirthday: String?
                        if (_cursor.isNull(_cursorIndexOfProfileBirthday)) {
                            _tmpProfileBirthday = null
                        } else {
                            _tmpProfileBirthday = _cursor.getString(_cursorIndexOfProfileBirthday)
                        }
                        val _tmpProfileZipCode: String?
                        if (_cursor.isNull(_cursorIndexOfProfileZipCode)) {
                            _tmpProfileZipCode = null
                        } else {
                            _tmpProfileZipCode = _cursor.getString(_cursorIndexOfProfileZipCode)
                        }
                        val _tmpProfilePrefCode: Int?
                        if (_cursor.isNull(_cursorIndexOfProfilePrefCode)) {
                            _tmpProfilePrefCode = null
                        } else {
                            _tmpProfilePrefCode = _cursor.getInt(_cursorIndexOfProfilePrefCode)
                        }
                        val _tmpProfileType: Int?
                        if (_cursor.isNull(_cursorIndexOfProfileType)) {
                            _tmpProfileType = null
                        } else {
                            _tmpProfileType = _cursor.getInt(_cursorIndexOfProfileType)
                        }
                        val _tmpProfileImageNo: Int?
                        if (_cursor.isNull(_cursorIndexOfProfileImageNo)) {
                            _tmpProfileImageNo = null
                        } else {
                            _tmpProfileImageNo = _cursor.getInt(_cursorIndexOfProfileImageNo)
                        }
                        // created_time is read as Long, matching bindLong in the insert.
                        val _tmpCreatedTime: Long?
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _tmpCreatedTime = null
                        } else {
                            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
                        }
                        // A NULL id in any row throws here, so one such row aborts the whole list
                        // and discards items already built.
                        _item = ProfilesEntity(_tmpId!!,_tmpPlatformUid,_tmpPlatformToken,_tmpPlatformAdUUID,_tmpEmailHash,_tmpTverIdHash,_tmpMemberAdUUID,_tmpMemberSid,_tmpProfileName,_tmpProfileGender,_tmpProfileBirthday,_tmpProfileZipCode,_tmpProfilePrefCode,_tmpProfileType,_tmpProfileImageNo,_tmpCreatedTime)
                        // Appended in cursor order, so the list keeps the created_time ordering of
                        // the query.
                        _result.add(_item)
                    }
                    // Returned even when empty, so the Maybe emits a value and getAllProfiles
                    // never gets null from here.
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                // Returns the query to Room's pool once this Callable is garbage collected.
                _statement.release()
            }
        })
    }

    /**
     * Defers the delete until subscription; deleteProfile subscribes on the io scheduler and waits
     * for the count.
     */
    private fun _deleteProfile(profile: ProfilesEntity): Maybe<Int> {
        return Maybe.fromCallable(object : Callable<Int> {
            public override fun call(): Int {
                // Starts at 0 and takes handle's affected-row count, so the result is 0 when no
                // row matched.
                var _total: Int = 0
                __db.beginTransaction()
                try {
                    // handle runs the DELETE for this entity's id and returns how many rows it
                    // removed.
                    _total += __deletionAdapterOfProfilesEntity.handle(profile)
                    // Marking success before endTransaction is what commits the delete; if handle
                    // throws, this is skipped and the delete is rolled back.
                    __db.setTransactionSuccessful()
                    return _total
                } finally {
                    // Ends the transaction whether or not it was marked successful.
                    __db.endTransaction()
                }
            }
        })
    }
}
