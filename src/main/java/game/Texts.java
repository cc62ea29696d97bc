package game;

public final class Texts {
	public static final String[] statLabels = {"Điểm - ", "Tấn công", "Phòng thủ", "Máu", "Tốc độ", "May mắn"};
	public static final String[] attributeNames = {"Sức mạnh", "Độ bền", "Cấp"};
	public static final String[] listTitles = {"Bạn bè", "Xếp hạng", "Người chơi"};
	// MessageView body: "¶" breaks lines, a hex piece is a coloured rule, and the final "µ" ends the
	// text segment.
	public static final String help = "Chào mừng bạn đến với trò chơi!"
			+ "¶Nhân vật: xem đồ đang mang, rương đồ, chỉ số và bạn bè. Phím trái và phải đổi thẻ, phím lên và xuống chọn món đồ. Menu cho phép cất đồ vào rương hoặc bỏ đồ."
			+ "¶Bạn bè: danh sách bạn bè của bạn. Chọn một người rồi bấm Nhắn tin để trò chuyện, hoặc dùng Menu để xóa bạn."
			+ "¶Xếp hạng: người chơi xếp theo điểm, từ cao xuống thấp. Chọn Xem Thêm để sang trang sau."
			+ "¶Người chơi: những người đang trực tuyến."
			+ "¶FF8000"
			+ "¶Phím: lên và xuống để chọn, phím giữa để xác nhận, phím mềm trái và phải để chạy lệnh ở hai góc dưới màn hình. Trên màn hình cảm ứng, chạm vào lệnh hoặc kéo để cuộn."
			+ "¶Cập nhật: lấy lại thông tin nhân vật từ máy chủ. Khởi động lại: đặt lại giao diện rồi cập nhật."
			+ "¶Chúc bạn chơi vui vẻ!µ";
}
