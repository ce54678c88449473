package app.edgedata;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;

/**
 * Queries on EdgeDataStore. creationId 0 marks a bundled template, 1 a user's creation.
 */
@Dao
public interface EdgeDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(EdgeData edgeData);

    @Delete
    void delete(EdgeData edgeData);

    @Update
    int update(EdgeData edgeData);

    @Query("delete from EdgeDataStore")
    void deleteAll();

    /** Deletes every creation, keeping the templates. */
    @Query("delete from EdgeDataStore where creationId =1")
    void clearAll();

    @Query("select * from EdgeDataStore where uid == :uid limit 1")
    EdgeData getItem(int uid);

    @Query("select * from EdgeDataStore where creationId == :creationId")
    ArrayList<EdgeData> getItems(int creationId);

    /** The five newest creations. */
    @Query("select * from EdgeDataStore where creationId == 1 order by uid desc limit 5")
    ArrayList<EdgeData> getAll();

    /** The templates of one tab (tag 1 to 6). */
    @Query("select * from EdgeDataStore where tag == :tag and creationId =0")
    ArrayList<EdgeData> getByTag(int tag);
}
