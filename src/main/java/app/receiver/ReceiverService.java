package app.receiver;

import com.facebook.ppml.receiver.IReceiverService;

/**
 * Own-tree name for the Facebook app's event receiver service interface (IReceiverService).
 */
public interface ReceiverService extends IReceiverService {
}
