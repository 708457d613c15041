import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The record store the game saves to. Each call opens the store, does its work and closes it.
 */
public class Rms {
    private String name;

    public Rms(String name) {
        this.name = name;
    }

    /**
     * A store without that record yet, as on the first run, gives a new game: level 0, nothing
     * bought.
     */
    public Record getRecord(int id) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(name, true);
            return new Record(rs.getRecord(id));
        } catch (RecordStoreException e) {
            return new Record((byte) 0, false, false, false, false, false, false, false);
        } finally {
            close(rs);
        }
    }

    /**
     * Returns the new record's id, or -1 when the store cannot be written.
     */
    public int addRecord(Record re) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(name, true);
            byte[] data = re.toBytes();
            return rs.addRecord(data, 0, data.length);
        } catch (RecordStoreException e) {
            e.printStackTrace();
            return -1;
        } finally {
            close(rs);
        }
    }

    public void setRecord(Record re, int id) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(name, true);
            byte[] data = re.toBytes();
            rs.setRecord(id, data, 0, data.length);
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } finally {
            close(rs);
        }
    }

    private void close(RecordStore rs) {
        if (rs != null) {
            try {
                rs.closeRecordStore();
            } catch (RecordStoreException e) {
                e.printStackTrace();
            }
        }
    }
}
