/*
 * Manages an SQLite database that ships as the asset "callblocker.sqlite" and is copied into the
 * app's database folder as "callblocker.db" the first time createDataBase finds no file there.
 * onCreate creates nothing, so createDataBase or openDataBase must run before the query methods;
 * otherwise getWritableDatabase leaves an empty file without tblcallblocker and every query fails.
 * Each query or change method opens the helper's writable connection into the field db and closes
 * it in a finally block. Rows of tblcallblocker are mapped to CallblockerModel objects.
 */
package com.zalrotec.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalrotec.model.CallblockerModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {
	
	public Context context;
	private static final String DATABASE_NAME = "callblocker.db";
	/**
	 * Static, so it is shared by all instances; openDataBase replaces it and close() releases it.
	 */
	static SQLiteDatabase sqliteDataBase;
	/**
	 * The app's database folder, set in DBHelper(Context) to where SQLiteOpenHelper keeps
	 * DATABASE_NAME, because checkDataBase and copyDataBase both build the file path from these
	 * two values.
	 */
	private static String DB_PATH = "/data/data/com.selmevel.callblocker/databases/";
	public static final int BOYS = 0;
	public static final int GIRLS = 1;
	SQLiteDatabase db;

	/**
	 * Leaves context null and DB_PATH unchanged, so createDataBase and copyDataBase need the
	 * one-argument constructor.
	 */
	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	public DBHelper(Context con) {
		super(con, DATABASE_NAME, null, 1);

		this.context = con;
		// DB_PATH is static, so each construction resets it for every instance.
		DB_PATH = con.getDatabasePath(DATABASE_NAME).getParent() + "/";
		Log.i("context","");
	}

	/**
	 * Left empty because the schema and rows come from the copied asset, not from SQL run here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("create", "");
	}


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
	}
	public void createDataBase() throws IOException {

		// Checks only that the file exists, not its contents, so an empty file created earlier is
		// never replaced by the copy.
		boolean dbExist = checkDataBase();

		if (!dbExist) {
			// Opening the database first makes sure the databases folder exists before
			// FileOutputStream writes there; it is closed again so that no open connection keeps the
			// empty file's view while the copy overwrites the file.
			this.getWritableDatabase().close();

			copyDataBase();
		}
	}

	public boolean checkDataBase() {
		File dbFile = new File(DB_PATH + DATABASE_NAME);
		return dbFile.exists();
	}

	// Copies the bundled database from the assets into the app's database folder
	private void copyDataBase() throws IOException {
		InputStream myInput = context.getResources().getAssets()
				.open("callblocker.sqlite");

		String outFileName = DB_PATH + DATABASE_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);

		// Copies in 1024-byte chunks until read returns -1 at end of stream. Stopping on 0 as well
		// also ends the loop on a zero-length read.
		byte[] buffer = new byte[1024];
		while (true){
			int length = myInput.read(buffer);
			if(length<=0)
				break;
			myOutput.write(buffer, 0, length);
		}
		
		myOutput.flush();	
		myOutput.close();
		myInput.close();
	}

	/**
	 * Calls createDataBase again, which does nothing once the file exists; the result is kept in
	 * the static sqliteDataBase that close() releases, after the one kept there before is closed.
	 */
	public void openDataBase() throws SQLException {
		try {
			createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String path = DB_PATH + DATABASE_NAME;
		if (sqliteDataBase != null)
			sqliteDataBase.close();
		sqliteDataBase = SQLiteDatabase.openDatabase(path, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	@Override
	public synchronized void close() {

		if (sqliteDataBase != null)
			sqliteDataBase.close();

		super.close();

	}


	/**
	 * Returns every row ordered by id descending, or an empty list when the table has no rows.
	 */
	public ArrayList<CallblockerModel> getblockno(){
		Log.e("getblockno", "Callledd");
				db=getWritableDatabase();
				try{
					ArrayList<CallblockerModel> results = new ArrayList<CallblockerModel>();
					Cursor c= db.rawQuery("select * from tblcallblocker order by id desc", null);
					// The count check is needed because the do-while reads the first row before
					// testing, which would fail on an empty cursor.
					if (c.getCount()>0) {
						c.moveToFirst();
						do{

							int id = c.getInt(c.getColumnIndex("id"));
							String name = c.getString(c.getColumnIndex("name"));
							String phno = c.getString(c.getColumnIndex("phno"));
							String block = c.getString(c.getColumnIndex("block"));

							CallblockerModel am = new CallblockerModel();
							am.setid(id);
							am.setphno(phno);
							am.setname(name);
							am.setblock(block);
							results.add(am);
						

						} while (c.moveToNext());

					}
					c.close();
				return results;
				}
				
					finally{
							if (db!=null) {
								
							
						// This closes the helper's shared writable connection, so the next call
						// reopens it through getWritableDatabase.
						db.close();
					}
					
				
				}
	}
	
	
	// Returns true when the number is not yet in the block list
	public boolean isvalidnumber(String phno1)
	{
		Log.e("isvalid", "Calleddd");
		Log.e("phno", phno1);
		db=getWritableDatabase();
		try{
			
			Cursor c= db.rawQuery("select * from tblcallblocker where phno=?", new String[]{String.valueOf(phno1)});
			Log.e("c---", c.getCount()+"");
			if(c.getCount()>0)
			{
				c.close();
				return false;
			}
			else{
				c.close();
				return true;
			}
          } 
			 catch (SQLException e2) {
				Log.e("SQL Error...", e2.toString());
			}
			finally{
				if (db!=null) {
					
				
				Log.e("db", "null");
				}
				// Runs after the return value has been chosen, including on the early returns
				// above.
				db.close();
			}
		return false;
	}

	/**
	 * Only phno is filled in each result, so id stays 0 and name and block stay null.
	 */
	public ArrayList<CallblockerModel> getphno(String incomingNumber){
		
		db=getWritableDatabase();
		try{
			ArrayList<CallblockerModel> results = new ArrayList<CallblockerModel>();
			Cursor c= db.rawQuery("select * from tblcallblocker where phno=?", new String[]{String.valueOf(incomingNumber)});
			if (c.getCount()>0) {
				c.moveToFirst();
				do{

					String phno = c.getString(c.getColumnIndex("phno"));

					CallblockerModel am = new CallblockerModel();
					am.setphno(phno);
					results.add(am);
				

				} while (c.moveToNext());

			}
			c.close();
			return results;
		} 

			finally{
				if (db!=null) {
					
				
				db.close();
			}
			}
			
		}
	public void addData(String name, String phno, String block) {
		Log.e("addData", "callelddddd");

			try{
		        db=getWritableDatabase();
		        
		        ContentValues values=new ContentValues();
		        
		        values.put("name", name);
		        values.put("phno", phno);
		        values.put("block", block);
		     
		        db.insert("tblcallblocker", "", values);
		        
		}
		 catch (SQLException e1) {
			Log.e("SQL Error...", e1.toString());
		}
		
		finally{
			if (db!=null) {
				
			
			
				db.close();
			}
		}
			
		}
	public void deleteData(String id) {
		try
		{
			db=getWritableDatabase();
			
			// A non-numeric id throws NumberFormatException, which the SQLException catch does not
			// handle. Parsing to int means only digits reach the WHERE clause.
			int i = Integer.parseInt(id);
			Log.i("ID", String.valueOf(i));
			// The number of deleted rows is discarded, so an id with no matching row passes
			// silently.
			db.delete("tblcallblocker", "id="+i, null);
			
			
		}
		 catch (SQLException e) {
			Log.e("SQL Error...", e.toString());
		}
		
		finally{
			if (db!=null) {
			
			db.close();
			}
		}
		
			}


		}
