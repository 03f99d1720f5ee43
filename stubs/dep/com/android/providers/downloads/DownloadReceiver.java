package dep.com.android.providers.downloads;

/**
 * Stand-in for the downloads provider's receiver (outside code). Download rows name it as their
 * notification class; nothing else of it is called.
 */
public class DownloadReceiver {
}
