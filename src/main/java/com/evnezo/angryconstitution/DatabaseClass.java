/*
 * Stores per-level high scores in a local SQLite table of integer score and level columns, both
 * NOT NULL with default 0. Callers construct it with a Context and then call openDatabase, which
 * creates the helper and opens a writable database; the insert, query and drop methods all use
 * that handle, so openDatabase must come first. createEntryForHighScore inserts a row,
 * getDataFromGame reads one back by level, and closeDatabase and closeHelper both close the
 * helper.
 */
package com.evnezo.angryconstitution;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseClass {
	
	private static class HighScoreDbHelper extends SQLiteOpenHelper{

		public HighScoreDbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the database file does not yet exist; the built statement is CREATE
			// TABLE highscoreTable (score INTEGER NOT NULL DEFAULT '0',level INTEGER NOT NULL
			// DEFAULT '0');
			db.execSQL("CREATE TABLE "+ DATABASE_LEVELTABLE + 
					" ("+ KEY_HIGHSCORE + " INTEGER NOT NULL " + " DEFAULT " + DEFAULT_ZERO +"," +
					KEY_LEVEL +" INTEGER" + " NOT NULL DEFAULT " + DEFAULT_ZERO + 
					");");
			updateIsSet(db);
		}
		
		public void updateIsSet(SQLiteDatabase db){
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}	
	}
	
	
	private static final String DEFAULT_ZERO = "'0'";
	private static final String DATABASE_NAME = "AngryConstitutionDB";
	private static final String DATABASE_LEVELTABLE = "highscoreTable";
	private static final int DATABASE_VERSION =1;
	public static final String KEY_HIGHSCORE = "score";
	public static final String KEY_LEVEL = "level";
	
	private HighScoreDbHelper ourHelper;
	private final Context ourContext;
	  private SQLiteDatabase ourDatabase;
	  
	   /**
	    * Drops the table without recreating it; onCreate is not called again for an existing
	    * database file, so later inserts and queries find no table.
	    */
	   public void dropTables(){
		      ourDatabase.execSQL("DROP TABLE IF EXISTS "+ DATABASE_LEVELTABLE);
		  }
	   
	   public DatabaseClass openDatabase() throws SQLException{
			ourHelper = new HighScoreDbHelper(ourContext);
			ourDatabase = ourHelper.getWritableDatabase();
			return this;
		}
	   
	   public DatabaseClass(Context context){
			ourContext = context;
		}
	   
	   public void closeDatabase(){
			// closeDatabase and closeHelper both close the same helper.
			ourHelper.close();
		}
		public void closeHelper(){
			ourHelper.close();
		}
		
		public long createEntryForHighScore(HighScore obj){
			ContentValues cv = new ContentValues();
			cv.put(KEY_HIGHSCORE,obj.score);
			cv.put(KEY_LEVEL,obj.level);
			// Returns the new row id, or -1 if the insert fails; the schema has no unique key, so
			// several rows can share a level.
			return ourDatabase.insert(DATABASE_LEVELTABLE, null, cv);
		}	
		
		public HighScore getDataFromGame(int levelValue){
		      String[] columns = new String[]{KEY_HIGHSCORE,KEY_LEVEL};
		      
		      // Reads every row and filters in the loop. Example: rows (level 2, score 10) then
		      // (level 2, score 30) with levelValue 2 return score 30, because later matches
		      // overwrite; an empty table or no match returns null.
		      Cursor c = ourDatabase.query(DATABASE_LEVELTABLE, columns, null, null, null, null, null);
		      HighScore toReturn = null;
		      
		      //indexes of all our columns
		      int iHighscore = c.getColumnIndex(KEY_HIGHSCORE);
		      int iLevel = c.getColumnIndex(KEY_LEVEL);
		      //put us at the first row
		      c.moveToFirst();
		      //until we get past the last one
		      while (c.isAfterLast() == false){
		    	//check whether the corresponding column is the level we're looking for
		    	//if it is then it becomes the result (the last match wins)
		    	if(levelValue == c.getInt(iLevel)){
		    		toReturn = new HighScore(c.getInt(iLevel), c.getInt(iHighscore));
		    	}
		    	c.moveToNext();
		      }
		      c.close();
		      return toReturn;
		}
}
