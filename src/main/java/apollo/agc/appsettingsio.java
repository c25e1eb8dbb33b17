/*
 * Reads, writes and deletes small text files in the app's default external directory, sharing one
 * static reader and one static writer across all calls. _process_globals must run before
 * _readorcreateline or _writefile, because it creates the reader and writer that those methods
 * initialize. Each call opens a fresh stream, uses it and closes it, so no stream stays open
 * between calls.
 */
package apollo.agc;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class appsettingsio {
	private static appsettingsio mostCurrent = new appsettingsio();
    public static File.TextReaderWrapper reader = null;
    public static File.TextWriterWrapper writer = null;
	public Common __c = null;
	public main _main = null;
	public starter _starter = null;
	public viewresize _viewresize = null;
	public statemanager _statemanager = null;

public static Object getObject() {
    // Always throws, so callers use the static methods directly.
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _deletefile(BA ba,String _file) throws Exception{
// The existence check makes deleting a missing file a quiet no-op.
if (Common.File.Exists(Common.File.getDirDefaultExternal(),_file)) { 
Common.File.Delete(Common.File.getDirDefaultExternal(),_file);
 };
return "";
}
public static String  _process_globals() throws Exception{
reader = new File.TextReaderWrapper();
writer = new File.TextWriterWrapper();
return "";
}
// Reads the first line of the file, or creates the file with an empty line if it does not exist.
public static String  _readorcreateline(BA ba,String _file) throws Exception{
String _settings = "";
_settings = "";
if (Common.File.Exists(Common.File.getDirDefaultExternal(),_file)) { 
reader.Initialize(Common.File.OpenInput(Common.File.getDirDefaultExternal(),_file).getObject());
_settings = reader.ReadLine();
reader.Close();
 }else {
// Passing False for append creates or truncates the file, so the next read returns the empty first
// line.
writer.Initialize(Common.File.OpenOutput(Common.File.getDirDefaultExternal(),_file,Common.False).getObject());
writer.WriteLine("");
writer.Close();
_settings = "";
 };
return _settings;
}
public static String  _writefile(BA ba,String _file,String _data) throws Exception{
// Overwrites the whole file; only its first line is read back by _readorcreateline, so text after
// a line break in _data is not returned there.
writer.Initialize(Common.File.OpenOutput(Common.File.getDirDefaultExternal(),_file,Common.False).getObject());
writer.WriteLine(_data);
writer.Close();
return "";
}
}
