package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tencent.videocut.entity.SimpleRspEntity

/**
 * description: 保存简单的json response
 */
@Dao
interface SimpleRspDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSimpleRsp(item: SimpleRspEntity)

    /**
     * Emits null until a row with this name exists, then re-emits after each save.
     */
    @Query("SELECT * FROM simpleRsp WHERE rspName = :rspName LIMIT 1")
    fun observeSimpleRsp(rspName: String) : LiveData<SimpleRspEntity?>
}
