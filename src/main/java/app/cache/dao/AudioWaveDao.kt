/*
 * Room access to cached audio waveform rows, read back by id and type as at most one row or null,
 * and saved with overwrite on a key conflict.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tencent.videocut.entity.AudioWaveEntity

@Dao
interface AudioWaveDao {

    // 获取音频声波
    @Query("SELECT * FROM audio_wave WHERE id = :id and type= :type Limit 1")
    fun getAudioWave(id: String, type: Int): AudioWaveEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAudioWave(entity: AudioWaveEntity)

}
